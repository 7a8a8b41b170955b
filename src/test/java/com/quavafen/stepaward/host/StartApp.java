package com.quavafen.stepaward.host;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (see README): runs the app under Robolectric as Android would, from the Application of the
 * manifest and the launcher activity, follows the screens it opens until the looper settles, and prints what the
 * last screen shows. -Dstart.route=/group/path opens that ARouter route from there; -Dstart.answers=FILE serves
 * the server answers of FILE on 127.0.0.1 (system property app.host) for the app's own code to fetch;
 * -Dstart.wechat=FILE gives the WeChat client of the Umeng stand-in, which signs in with the profile of FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new AnswersDispatcher(System.getProperty("start.answers")));
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        String weChat = System.getProperty("start.wechat");
        if (weChat != null && !weChat.isEmpty()) {
            UMShareAPI.setWeChatClient(true, JSON.parseObject(new String(Files.readAllBytes(new File(weChat).toPath()),
                    StandardCharsets.UTF_8), new TypeReference<Map<String, String>>() {}));
        }
        try {
            String route = System.getProperty("start.route");
            Activity activity = startAt(route == null || route.isEmpty() ? null : ARouter.getInstance().build(route));
            System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing()
                    ? Shadows.shadowOf(activity).getResultCode() == Activity.RESULT_OK ? " (closed, result OK)" : " (closed)" : ""));
            print(activity.getWindow().getDecorView(), activity.getResources(), "");
            System.out.println("== requests served: " + server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }

    /** Starts the app from its launcher activity and, given a route, opens it from the screen reached, as the app does. */
    public static Activity startAt(Postcard route) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(launch);
        if (route != null) {
            route.navigation(activity);
            Intent next = null;
            // ARouter runs its interceptors on its own thread and posts the start to the main looper.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (next != null) {
                activity = follow(next);
            }
        }
        return activity;
    }

    /** Starts the activity of the intent, and each activity that it starts in turn, until none is started. */
    private static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        for (int i = 0; i < 10 && intent != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("== start: " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            activity = controller.get();
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent == null && activity.isFinishing()) {
                intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return activity;
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void print(View view, Resources resources, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(resources.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), resources, indent + "  ");
            }
        }
    }

    /**
     * Serves the answers of a JSON file: [{"match": "text", "body": ...}, ...]. An answer with "match" is given
     * to every request whose path or body holds that text; answers without one are given in their order.
     */
    static class AnswersDispatcher extends Dispatcher {
        private final List<JSONObject> matched = new ArrayList<>();
        private final List<JSONObject> ordered = new ArrayList<>();

        AnswersDispatcher(String file) throws Exception {
            if (file == null || file.isEmpty()) {
                return;
            }
            JSONArray answers = JSON.parseArray(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < answers.size(); i++) {
                JSONObject answer = answers.getJSONObject(i);
                (answer.containsKey("match") ? matched : ordered).add(answer);
            }
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            String body = request.getBody().readUtf8();
            System.out.println("== request: " + request.getMethod() + " " + request.getPath() + " " + body);
            for (JSONObject answer : matched) {
                String match = answer.getString("match");
                if (request.getPath().contains(match) || body.contains(match)) {
                    return respond(answer);
                }
            }
            if (!ordered.isEmpty()) {
                return respond(ordered.remove(0));
            }
            return new MockResponse().setResponseCode(404);
        }

        private static MockResponse respond(JSONObject answer) {
            Object body = answer.get("body");
            return new MockResponse().setResponseCode(answer.getIntValue("code") == 0 ? 200 : answer.getIntValue("code"))
                    .setHeader("Content-Type", "application/json")
                    .setBody(body instanceof String ? (String) body : JSON.toJSONString(body));
        }
    }
}
