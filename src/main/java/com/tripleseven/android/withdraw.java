/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class withdraw extends Screen {
    public withdraw() {
        registerForResult(new TaskDispatcher(this));
    }
}
