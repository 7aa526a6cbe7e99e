/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class games extends Screen {
    public games() {
        registerForResult(new TaskDispatcher(this));
    }
}
