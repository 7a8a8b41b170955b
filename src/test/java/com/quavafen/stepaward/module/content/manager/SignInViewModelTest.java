package com.quavafen.stepaward.module.content.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.module.content.beans.SignInfo;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInViewModelTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty("app.host", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void asksSignConfigThenSignsIn() throws Exception {
        // The server's keys are hidden strings (decode("") gives ""), so the answers use the key "".
        server.enqueue(new MockResponse().setBody(
                "{\"\":{\"signDay\":2,\"signConfig\":[{\"sign\":2,\"drawValue\":10},{\"sign\":3,\"drawValue\":30}]}}"));
        server.enqueue(new MockResponse().setBody("{\"\":{}}"));

        SignInViewModel viewModel = new SignInViewModel();
        AtomicReference<SignInfo> config = new AtomicReference<>();
        viewModel.getSignInLiveData().observeForever(config::set);
        viewModel.requestConfig();
        RecordedRequest configRequest = server.takeRequest(5, TimeUnit.SECONDS);
        waitFor(() -> config.get() != null);

        assertNotNull(configRequest);
        assertEquals(30, SignInViewModel.getTodayReward(config.get()));

        AtomicReference<String> signResult = new AtomicReference<>();
        unnamed.SignApi.requestSignIn(new IResponse<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData data) {
                signResult.set("signed");
            }

            @Override
            public void onFailure(String code, String msg) {
                signResult.set("failed " + code);
            }
        });
        RecordedRequest signRequest = server.takeRequest(5, TimeUnit.SECONDS);
        waitFor(() -> signResult.get() != null);

        assertEquals("POST", signRequest.getMethod());
        assertEquals("signed", signResult.get());
        assertTrue(server.getRequestCount() >= 2);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
