/*
 * Tests RiskLevelRepository.requestRiskLevel against a local MockWebServer, once with an answer
 * that holds risk data and once with an error code. setUp points the app.host system property at
 * the server and initialises Utils and NetworkClient. Each test enqueues a body, then calls the
 * repository with a callback that stores either the parsed UserRiskLevel or the failure code in an
 * AtomicReference, and waits on the main looper for one of them. tearDown clears the property and
 * stops the server, so each test uses its own server.
 */
package com.quavafen.stepaward.business.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The risk level request goes through NetworkClient to the server on 127.0.0.1 and is parsed into UserRiskLevel.
 * The envelope keys are hidden strings (decode("") returns ""), so the answer keeps its data under "".
 */
@RunWith(RobolectricTestRunner.class)
public class RiskLevelRepositoryTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty("app.host", url.substring(0, url.length() - 1));
        Application app = RuntimeEnvironment.getApplication();
        // Both libraries are given the application before any request is made.
        Utils.init(app);
        NetworkClient.init(app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.host");
        server.shutdown();
    }

    @Test
    public void riskLevelIsParsedFromTheServerAnswer() throws Exception {
        // The data object holds the three string fields that UserRiskLevel's getters read back
        // below.
        server.enqueue(new MockResponse().setBody("{\"\":{\"riskLevel\":\"HIGH\",\"strategyId\":\"s7\",\"totalScore\":\"88\"}}"));
        AtomicReference<UserRiskLevel> level = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();

        RiskLevelRepository.getInstance().requestRiskLevel(new IResponse<UserRiskLevel>() {
            @Override
            public void onSuccess(UserRiskLevel data) {
                level.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                failure.set(code);
            }
        });

        // takeRequest blocks until the request arrives, so the method and the path can be checked
        // after the callbacks run.
        RecordedRequest request = server.takeRequest();
        waitFor(level, failure);
        assertEquals("POST", request.getMethod());
        assertEquals("/", request.getPath());
        assertNull(failure.get());
        assertEquals("HIGH", level.get().getRiskLevel());
        assertEquals("s7", level.get().getStrategyId());
        assertEquals("88", level.get().getTotalScore());
    }

    @Test
    public void serverErrorCodeGoesToOnFailure() throws Exception {
        // A number stands where the data object would be. The test expects it to reach onFailure
        // as the string "500" and onSuccess not to run.
        server.enqueue(new MockResponse().setBody("{\"\":500}"));
        AtomicReference<UserRiskLevel> level = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();

        RiskLevelRepository.getInstance().requestRiskLevel(new IResponse<UserRiskLevel>() {
            @Override
            public void onSuccess(UserRiskLevel data) {
                level.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                failure.set(code);
            }
        });

        server.takeRequest();
        waitFor(level, failure);
        assertEquals("500", failure.get());
        assertNull(level.get());
    }

    /**
     * Polls until either reference is set, for up to 200 passes of 20 ms (about 4 seconds), idling
     * the main looper on each pass so that callbacks posted to it can run. On timeout it returns
     * without a word, and the assertions then show which reference stayed null.
     */
    private static void waitFor(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 200 && a.get() == null && b.get() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
