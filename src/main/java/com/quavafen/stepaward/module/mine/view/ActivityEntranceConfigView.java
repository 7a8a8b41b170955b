/*
 * Entry list on the mine page: setData rebuilds its children as one TextView per config, labeled
 * with the config title.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import java.util.List;

/**
 * 我的页面的活动入口
 */
public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context) {
        super(context);
    }

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<UserInfo.MyViewConfig> list) {
        // Old entries are cleared first, so repeated calls replace rather than append; a null list
        // throws in the loop.
        removeAllViews();
        for (UserInfo.MyViewConfig config : list) {
            TextView item = new TextView(getContext());
            item.setText(config.getTitle());
            addView(item);
        }
    }
}
