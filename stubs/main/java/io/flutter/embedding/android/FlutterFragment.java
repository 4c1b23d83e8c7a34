/*
 * Stand-in for the Flutter embedding's FlutterFragment (io.flutter:flutter_embedding_*, not served):
 * the fragment that would show the Flutter UI; here an empty view, as no engine renders.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout, unlike the library, whose fragment shows a FlutterView
        // drawn by its engine.
        return new FrameLayout(inflater.getContext());
    }

    public static class NewEngineFragmentBuilder {
        public <T extends FlutterFragment> T build() {
            @SuppressWarnings("unchecked")
            T fragment = (T) new FlutterFragment();
            return fragment;
        }
    }
}
