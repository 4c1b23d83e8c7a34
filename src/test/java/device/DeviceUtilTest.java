package device;

import android.app.Application;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilTest {

    @Test
    public void theIdIsMadeOnceAndKeptAcrossStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        DeviceUtil.init(app);
        String first = DeviceUtil.getDeviceId();
        DeviceUtil.init(app);

        assertFalse(first.isEmpty());
        assertEquals(first, DeviceUtil.getDeviceId());
        assertEquals(Build.MODEL, DeviceUtil.getDeviceName());
    }
}
