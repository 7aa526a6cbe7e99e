package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class games extends e.c_2 {
    public games() {
        a(new TaskDispatcher(this));
    }
}
