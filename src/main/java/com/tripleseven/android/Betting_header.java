/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class Betting_header extends Screen {
    public Betting_header() {
        registerForResult(new TaskDispatcher(this));
    }
}
