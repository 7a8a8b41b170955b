package com.quavafen.stepaward.module.main.secondpage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.CsjVideoFragment;
import com.zensaza.app.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * /main/SecondPage: the page reads second_page_id (its Autowired key is a hidden string, so the extra
 * goes under what decode returns) and shows the content fragment for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondPageTest {

    @Test
    public void secondPageShowsContentFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSecondPageActivity.class)
                .putExtra(StringCipher.decode(""), StringCipher.decode(""));
        CommonSecondPageActivity page = Robolectric.buildActivity(CommonSecondPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof CsjVideoFragment);
    }
}
