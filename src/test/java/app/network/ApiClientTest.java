package app.network;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.network.response.BannerResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The API host comes from the system property "rccar.api.host"; calls go out as signed POSTs under
 * "api/app/". MainApplication is set up without its onCreate, whose signature check would end the
 * test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("rccar.api.host");
        // The instance and the cached service are static: leave none behind for other tests.
        Field instance = MainApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field service = ApiClient.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
        server.shutdown();
    }

    @Test
    public void callsGoToTheConfiguredHostSigned() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"banners\":[]}"));
        server.start();
        System.setProperty("rccar.api.host", server.url("/").toString());
        MainApplication app = new MainApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, (Context) ApplicationProvider.getApplicationContext());
        Field instance = MainApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);

        BannerResp resp = ApiClient.getService().getBanners().blockingFirst();

        assertEquals(0, resp.getCode());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/app/banner/feed", request.getPath());
        assertEquals("rccar-app", request.getHeader("xappid"));
        assertNotNull(request.getHeader("xsign"));
    }
}
