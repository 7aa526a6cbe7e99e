/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class single_bet extends Screen {
    public single_bet() {
        registerForResult(new TaskDispatcher(this));
    }
}
