package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class notice extends e.c_2 {
    public notice() {
        a(new TaskDispatcher(this));
    }
}
