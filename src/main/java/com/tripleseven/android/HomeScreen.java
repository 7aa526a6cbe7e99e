/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class HomeScreen extends Screen {
    public HomeScreen() {
        registerForResult(new TaskDispatcher(this));
    }
}
