package com.drabenix.rccar.stubs;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.utils.CosClientHolder;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The COS stand-in uploads the avatar file with one PUT to the host named by "rccar.cos.host".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosUploadTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("rccar.cos.host");
        server.shutdown();
    }

    @Test
    public void uploadPutsTheFileAndReportsItsUrl() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        server.start();
        String host = server.url("/").toString();
        System.setProperty("rccar.cos.host", host);
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        long now = System.currentTimeMillis() / 1000;

        // The app passes (expiredTime, startTime) here and the provider swaps them back.
        CosClientHolder.init(ApplicationProvider.getApplicationContext(), "ap-test", "sid", "skey", "tok",
                now + 600, now - 10);
        TransferManager manager = new TransferManager(CosClientHolder.cosService, new TransferConfig.Builder().build());
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> url = new AtomicReference<>();
        manager.upload("bucket-1", file.getName(), file.getAbsolutePath(), null)
                .setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        url.set(((COSXMLUploadTask.COSXMLUploadTaskResult) result).accessUrl);
                        done.countDown();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException c, CosXmlServiceException s) {
                        done.countDown();
                    }
                });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT", put.getMethod());
        assertEquals("/bucket-1/" + file.getName(), put.getPath());
        assertEquals(4, put.getBodySize());
        assertEquals("tok", put.getHeader("x-cos-security-token"));
        assertTrue(put.getHeader("Authorization").startsWith("q-sign-algorithm=sha1&q-ak=sid&q-sign-time=" + (now - 10) + ";" + (now + 600)));
        assertEquals(host + "bucket-1/" + file.getName(), url.get());
    }
}
