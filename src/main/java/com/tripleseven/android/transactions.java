/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class transactions extends Screen {
    public transactions() {
        registerForResult(new TaskDispatcher(this));
    }
}
