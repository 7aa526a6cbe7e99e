/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class chart_menu extends Screen {
    public chart_menu() {
        registerForResult(new TaskDispatcher(this));
    }
}
