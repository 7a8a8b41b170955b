/*
 * Collects the LuckySdkCocosEvent posts on the default EventBus while UMShareAPI reports an
 * installed WeChat client with an openid, clicks the page's WeChat button and expects one event of
 * type 6 and a finishing page.
 */
package xm.lucky.luckysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xm.lucky.luckysdk.R;
import xm.lucky.luckysdk.event.LuckySdkCocosEvent;

/** The lucky SDK's WeChat page: its button signs in through WeChat, posts the success event and closes. */
@RunWith(RobolectricTestRunner.class)
public class LuckySdkAuthWeChatActivityTest {

    private final List<LuckySdkCocosEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LuckySdkCocosEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clears the WeChat client again so later tests don't see one installed.
        UMShareAPI.setWeChatClient(false, null);
    }

    @Test
    public void authWeChatPostsSuccessAndCloses() {
        UMShareAPI.setWeChatClient(true, Collections.singletonMap("openid", "o1"));
        EventBus.getDefault().register(this);
        LuckySdkAuthWeChatActivity activity = Robolectric.buildActivity(LuckySdkAuthWeChatActivity.class).setup().get();

        activity.findViewById(R.id.lucky_sdk_btn_auth_wechat).performClick();

        // Counted right after the click with no looper idling, so the event must be posted on the
        // click's thread, where EventBus's default mode delivers it.
        assertEquals(1, events.size());
        assertEquals(6, events.get(0).type);
        assertTrue(activity.isFinishing());
    }
}
