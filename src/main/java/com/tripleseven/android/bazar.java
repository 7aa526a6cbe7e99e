package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class bazar extends e.c_2 {
    public bazar() {
        a(new TaskDispatcher(this));
    }
}
