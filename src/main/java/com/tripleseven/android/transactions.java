package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class transactions extends e.c_2 {
    public transactions() {
        a(new TaskDispatcher(this));
    }
}
