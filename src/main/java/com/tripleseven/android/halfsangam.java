package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class halfsangam extends e.c_2 {
    public halfsangam() {
        a(new TaskDispatcher(this));
    }
}
