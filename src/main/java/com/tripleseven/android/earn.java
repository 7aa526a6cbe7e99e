/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class earn extends Screen {
    public earn() {
        registerForResult(new TaskDispatcher(this));
    }
}
