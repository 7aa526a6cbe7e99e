package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class withdraw extends e.c_2 {
    public withdraw() {
        a(new TaskDispatcher(this));
    }
}
