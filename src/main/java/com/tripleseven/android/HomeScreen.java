package com.tripleseven.android;

import app.dispatch.TaskDispatcher;

public class HomeScreen extends e.c_2 {
    public HomeScreen() {
        a(new TaskDispatcher(this));
    }
}
