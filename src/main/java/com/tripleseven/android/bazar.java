/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class bazar extends Screen {
    public bazar() {
        registerForResult(new TaskDispatcher(this));
    }
}
