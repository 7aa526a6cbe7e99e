/*
 * Hands this screen's activity results to a TaskDispatcher built around it.
 */
package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class halfsangam extends Screen {
    public halfsangam() {
        registerForResult(new TaskDispatcher(this));
    }
}
