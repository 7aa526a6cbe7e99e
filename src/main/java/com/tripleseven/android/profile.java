/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class profile extends Screen {
    public profile() {
        registerForResult(new TaskDispatcher(this));
    }
}
