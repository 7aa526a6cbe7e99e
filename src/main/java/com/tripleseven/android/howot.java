package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class howot extends e.c_2 {
    public howot() {
        a(new TaskDispatcher(this));
    }
}
