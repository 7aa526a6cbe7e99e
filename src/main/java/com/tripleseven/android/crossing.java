/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class crossing extends Screen {
    public crossing() {
        registerForResult(new TaskDispatcher(this));
    }
}
