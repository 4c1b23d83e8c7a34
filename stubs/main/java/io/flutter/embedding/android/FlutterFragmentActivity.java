/*
 * Stand-in for the Flutter embedding's FlutterFragmentActivity (io.flutter:flutter_embedding_*, not
 * served): shows the FlutterFragment from createFlutterFragment() and hands a new FlutterEngine to
 * configureFlutterEngine; the engine is destroyed with the activity.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), createFlutterFragment(), TAG_FLUTTER_FRAGMENT)
                    .commit();
        }
        // The activity makes and owns an engine apart from the fragment. In the library, the
        // FlutterFragment creates the engine and calls configureFlutterEngine on its activity.
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    protected FlutterFragment createFlutterFragment() {
        return FlutterFragment.withNewEngine().build();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
    }
}
