// Stand-in for the gmiles drink counter SDK: the drink page, today's total and a button that records a cup.
package com.gmiles.drinkcounter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.bean.DrinkBean;

import java.util.List;

import unnamed.DrinkClock;
import unnamed.DrinkListener;
import unnamed.DrinkTracker;

/**
 * Shows today's total in ml and the count of today's records, and its button records one 250 ml
 * cup; the tracker is fetched when the view is created and dropped as listener when it is
 * destroyed.
 */
public class DrinkFragment extends Fragment implements DrinkListener {

    public static final int CUP_VOLUME = 250;

    private TextView progressView;
    private TextView countView;
    private DrinkTracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        progressView = new TextView(inflater.getContext());
        progressView.setTag("drink_progress");
        countView = new TextView(inflater.getContext());
        countView.setTag("drink_count");
        Button addButton = new Button(inflater.getContext());
        addButton.setTag("drink_add");
        addButton.setText("+" + CUP_VOLUME + "ml");
        addButton.setOnClickListener(v -> tracker.addDrink(
                new DrinkBean(null, DrinkClock.todayDayOfYear(), CUP_VOLUME, System.currentTimeMillis())));
        root.addView(progressView);
        root.addView(countView);
        root.addView(addButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker = DrinkTracker.getInstance(requireContext());
        tracker.setListener(this);
        tracker.loadState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.removeListener(this);
    }

    @Override
    public void isFirstStart() {
        onDrinkProgressUpdated(0);
    }

    @Override
    public void onBasicInfoLoad(BasicInfo basicInfo) {
    }

    @Override
    public void onDrinkProgressUpdated(int todayTotal) {
        progressView.setText(todayTotal + "ml");
    }

    @Override
    public void onTodayRecordLoad(List<DrinkBean> drinks) {
        countView.setText(String.valueOf(drinks.size()));
    }
}
