package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class crossing extends e.c_2 {
    public crossing() {
        a(new TaskDispatcher(this));
    }
}
