/*
 * Hosts a campaign page. onCreate reads the entrance id from the launching intent, wraps it in a
 * CampaignXiaomanFragment, and places that page's native fragment in the content view. Back
 * presses go to the page first, and onDestroy releases the page.
 */
package com.obraren.content.scene.xiaoman;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.CampaignXiaomanFragment;

/**
 * 小满活动页的宿主
 */
public class XiaomanActivity extends FragmentActivity {

    /**
     * Intent extra key that XiaomanLoader.startActivity writes and onCreate reads.
     */
    static final String KEY_ENTRANCE_ID = "entrance_id";

    private XiaomanFragment xiaomanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entranceId = getIntent().getStringExtra(KEY_ENTRANCE_ID);
        // If the intent lacks the extra, null is passed as the entrance id.
        xiaomanFragment = new CampaignXiaomanFragment(this, entranceId, entranceId, "");
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, xiaomanFragment.getNativeFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // The page consumes the back press when backPressed returns true; otherwise the activity's
        // default back handling runs.
        if (!xiaomanFragment.backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The page is released before the activity's own teardown.
        xiaomanFragment.destroy();
        super.onDestroy();
    }
}
