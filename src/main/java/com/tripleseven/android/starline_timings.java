/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class starline_timings extends Screen {
    public starline_timings() {
        registerForResult(new TaskDispatcher(this));
    }
}
