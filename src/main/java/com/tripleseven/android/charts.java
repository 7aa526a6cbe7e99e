package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class charts extends e.c_2 {
    public charts() {
        a(new TaskDispatcher(this));
    }
}
