package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class profile extends e.c_2 {
    public profile() {
        a(new TaskDispatcher(this));
    }
}
