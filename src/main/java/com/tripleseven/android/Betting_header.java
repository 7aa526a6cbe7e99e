package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class Betting_header extends e.c_2 {
    public Betting_header() {
        a(new TaskDispatcher(this));
    }
}
