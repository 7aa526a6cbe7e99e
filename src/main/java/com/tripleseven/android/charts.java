/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class charts extends Screen {
    public charts() {
        registerForResult(new TaskDispatcher(this));
    }
}
