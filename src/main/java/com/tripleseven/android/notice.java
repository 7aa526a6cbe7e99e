/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class notice extends Screen {
    public notice() {
        registerForResult(new TaskDispatcher(this));
    }
}
