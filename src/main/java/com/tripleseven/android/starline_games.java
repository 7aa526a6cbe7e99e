package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class starline_games extends e.c_2 {
    public starline_games() {
        a(new TaskDispatcher(this));
    }
}
