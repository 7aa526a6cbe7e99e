package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class rate extends e.c_2 {
    public rate() {
        a(new TaskDispatcher(this));
    }
}
