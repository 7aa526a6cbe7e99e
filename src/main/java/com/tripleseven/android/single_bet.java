package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class single_bet extends e.c_2 {
    public single_bet() {
        a(new TaskDispatcher(this));
    }
}
