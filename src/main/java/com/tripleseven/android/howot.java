/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class howot extends Screen {
    public howot() {
        registerForResult(new TaskDispatcher(this));
    }
}
