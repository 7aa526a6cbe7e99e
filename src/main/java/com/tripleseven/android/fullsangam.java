package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class fullsangam extends e.c_2 {
    public fullsangam() {
        a(new TaskDispatcher(this));
    }
}
