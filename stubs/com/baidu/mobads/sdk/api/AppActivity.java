// Stand-in for the Baidu mobads SDK: the landing-page activity it opens for an ad click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
}
