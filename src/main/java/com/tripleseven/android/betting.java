/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class betting extends Screen {
    public betting() {
        registerForResult(new TaskDispatcher(this));
    }
}
