/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class fullsangam extends Screen {
    public fullsangam() {
        registerForResult(new TaskDispatcher(this));
    }
}
