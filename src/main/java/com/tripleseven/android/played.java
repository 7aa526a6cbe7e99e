package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class played extends e.c_2 {
    public played() {
        a(new TaskDispatcher(this));
    }
}
