package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class starline_timings extends e.c_2 {
    public starline_timings() {
        a(new TaskDispatcher(this));
    }
}
