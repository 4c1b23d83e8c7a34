package com.drabenix.rccar.stubs;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The update stand-in hands an entity that has an update, and only such one, to the prompter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XUpdateTest {

    @Test
    public void onlyAnAvailableUpdateIsPrompted() {
        List<UpdateEntity> prompted = new ArrayList<>();
        UpdateEntity none = new UpdateEntity().setHasUpdate(false);
        UpdateEntity some = new UpdateEntity().setHasUpdate(true).setVersionName("1.3.0")
                .setUpdateContent("t&&c").setDownloadUrl("http://example.invalid/a.apk").setForce(true);

        XUpdate.newBuild(ApplicationProvider.getApplicationContext())
                .updatePrompter((entity, proxy, prompt) -> prompted.add(entity))
                .build()
                .update(none);
        XUpdate.newBuild(ApplicationProvider.getApplicationContext())
                .updatePrompter((entity, proxy, prompt) -> prompted.add(entity))
                .build()
                .update(some);

        assertEquals(1, prompted.size());
        assertEquals("1.3.0", prompted.get(0).getVersionName());
    }
}
