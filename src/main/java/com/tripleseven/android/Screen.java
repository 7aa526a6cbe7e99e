/*
 * Base activity whose subclasses pass one callback to registerForResult, which registers it under
 * the StartActivityForResult contract.
 */
package com.tripleseven.android;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

// Each of the app's screens hands the results of the activities it starts to one callback.
public class Screen extends ComponentActivity {
    /**
     * This must run before the screen starts, or ComponentActivity throws; the subclasses
     * therefore call it from their constructors.
     */
    protected void registerForResult(ActivityResultCallback<ActivityResult> callback) {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }
}
