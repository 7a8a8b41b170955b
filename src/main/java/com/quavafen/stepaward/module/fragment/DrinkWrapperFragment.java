/*
 * Wraps a DrinkFragment as a child of this screen and reports a page-view event on every resume.
 * onCreateView inflates the layout and calls tryInit from BaseFragment. firstInit creates the
 * child and adds it to R.id.fl_fragment, and later visibility hints are passed on to it.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gmiles.drinkcounter.ui.DrinkFragment;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.zensaza.app.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsEventTracker;

public class DrinkWrapperFragment extends BaseFragment {


    private DrinkFragment drinkFragment;
    /**
     * 上报页面浏览事件
     *
     * @param pageTitle 页面名称
     */
    private void sensorsAnalyticsPageView(String pageTitle) {
        // The page title goes in under a decoded key, with null mapped to an empty string. A
        // JSONException from put is ignored, and the event below is sent regardless.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(""), pageTitle == null ? "" : pageTitle);
        } catch (JSONException e) {

        }
        SensorsEventTracker.sendEvent(StringCipher.decode(""), properties);
    }
    @Override
    public void firstInit() {

        // Unlike the routed wrapper, the child is built directly, so the add below runs every time
        // this method runs.
        drinkFragment = new DrinkFragment();

        // Committed with state loss allowed, so the add does not throw if this fragment's state
        // has already been saved.
        this.getChildFragmentManager()
            .beginTransaction()
            .add(R.id.fl_fragment, drinkFragment,StringCipher.decode(""))
            .commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        tryInit();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorsAnalyticsPageView(StringCipher.decode(""));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // drinkFragment stays null until firstInit runs, and hints can arrive before the view is
        // created.
        if(drinkFragment != null){
            drinkFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
