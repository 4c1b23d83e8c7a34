/*
 * An AppCompat activity that only runs base creation and sets no layout of its own.
 */
package com.drabenix.rccar.flutter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Flutter2AndroidActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate skips this super call.
        super.onCreate(savedInstanceState);
    }
}
