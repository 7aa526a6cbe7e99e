package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class starline_markets extends e.c_2 {
    public starline_markets() {
        a(new TaskDispatcher(this));
    }
}
