/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class rate extends Screen {
    public rate() {
        registerForResult(new TaskDispatcher(this));
    }
}
