// Stand-in for the gmiles drink counter SDK: the drink profile page, showing the SDK's drink page.
package com.gmiles.drinkcounter.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MineInfoActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DrinkFragment()).commit();
        }
    }
}
