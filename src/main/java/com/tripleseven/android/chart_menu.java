package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class chart_menu extends e.c_2 {
    public chart_menu() {
        a(new TaskDispatcher(this));
    }
}
