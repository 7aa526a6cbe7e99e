/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class starline_markets extends Screen {
    public starline_markets() {
        registerForResult(new TaskDispatcher(this));
    }
}
