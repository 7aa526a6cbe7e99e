package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class earn extends e.c_2 {
    public earn() {
        a(new TaskDispatcher(this));
    }
}
