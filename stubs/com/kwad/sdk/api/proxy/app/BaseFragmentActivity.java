// Stand-in for the Kuaishou (kwad) SDK: the base of the SDK's own full-screen activities.
package com.kwad.sdk.api.proxy.app;

import androidx.fragment.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
