/*
 * Checks that every layout the generated data binding mapper knows inflates into a binding under
 * the app theme. It walks R.layout by reflection and keeps the layouts whose "layout/<name>_0" tag
 * the mapper resolves to the same id. It inflates each one and gathers the failures, so one run
 * reports them all.
 */
package com.drabenix.rccar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout the app's mapper names inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The AppTheme wrapper supplies the theme attributes the layouts may reference.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // A layout the mapper does not resolve to the same id is skipped, so only data binding
            // layouts are inflated and counted.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != id) continue;
            mapped++;
            try {
                // A fresh FrameLayout parent with attachToParent false gives the root its layout
                // params without adding the view anywhere.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
                if (binding == null) failures.add(field.getName() + ": no binding");
            } catch (RuntimeException e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        // The count pins the set of mapped layouts, so adding or removing one moves it off 75 and
        // fails here.
        assertEquals(75, mapped);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
