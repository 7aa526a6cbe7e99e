package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class betting extends e.c_2 {
    public betting() {
        a(new TaskDispatcher(this));
    }
}
