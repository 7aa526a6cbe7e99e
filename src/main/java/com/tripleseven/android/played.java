/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class played extends Screen {
    public played() {
        registerForResult(new TaskDispatcher(this));
    }
}
