/*
 * Main screen that builds its bottom tab bar from the tab lists MainPresenter delivers through
 * updateTabView. It keeps one fragment per tab, shown and hidden in a single container. mTabs and
 * mFragments are index-aligned, and mCurrentIndex points into both; it is reset to -1 whenever the
 * lists are replaced. A tab tap is first offered to the presenter's wheel and style handlers, then
 * reselects or switches the tab. Back is offered to the current fragment before an exit dialog
 * appears.
 */
package com.quavafen.stepaward.module.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.databinding.ViewMainTabBinding;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.dialog.ExitConfirmDialog;
import com.quavafen.stepaward.module.main.dialog.ExitDismissListener;
import com.quavafen.stepaward.module.main.presenter.MainPresenter;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.strategy.RewardConfigManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingHelper;

/**
 * 首页：底部tab与各tab的碎片
 */
public class MainActivity extends BaseActivity implements MainView {

    /**
     * 路由参数，见 /main/MainPage
     */
    public static final String KEY_TAB_ID = "tabId";
    public static final String KEY_TAB_NAME = "tabName";
    public static final String KEY_SUB_TAB_ID = "subTabId";

    private MainPresenter mPresenter;
    private LinearLayout mTabLayout;
    private View mFloatBtn;

    private List<MainTabBean> mTabs = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * -1 means no tab is shown yet; selectTab then skips hiding a previous tab.
     */
    private int mCurrentIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.main_tab_layout);
        mFloatBtn = findViewById(R.id.main_float_btn);
        LoadingHelper.attach(findViewById(R.id.main_loading));

        mPresenter = new MainPresenter(this, this);
        mPresenter.startInit();
        // scheduleRefresh is handed to fetchConfig as the callback to run after the fetch.
        RewardConfigManager.INSTANCE.fetchConfig(RewardConfigManager.INSTANCE::scheduleRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // A new intent on a running instance only switches tabs; an id that no tab carries leaves
        // the current tab as it is.
        selectTabById(intent.getIntExtra(KEY_TAB_ID, -1), intent.getIntExtra(KEY_SUB_TAB_ID, -1));
    }

    @Override
    public void updateTabView(List<MainTabBean> tabs, boolean fromCache) {
        // Empty input or a destroyed activity leaves the current tabs untouched.
        if (tabs == null || tabs.isEmpty() || isDestroy) {
            return;
        }
        // If the presenter builds no fragments the old tabs stay, so a failed build never blanks
        // the bar.
        ArrayList<BaseFragment> fragments = mPresenter.createTabFragments(tabs);
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        mPresenter.markMainTab(fragments, tabs);

        // Old fragments are removed synchronously before the new lists are swapped in, so a second
        // delivery does not leave the previous set in the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment old : mFragments) {
            transaction.remove(old);
        }
        transaction.commitNowAllowingStateLoss();
        mTabs = new ArrayList<>(tabs);
        mFragments = fragments;
        mCurrentIndex = -1;

        mTabLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Bounded by both lists, so 5 tabs with 4 fragments give 4 buttons and no index past the
        // fragment list.
        for (int i = 0; i < mTabs.size() && i < mFragments.size(); i++) {
            ViewMainTabBinding binding = ViewMainTabBinding.inflate(inflater, mTabLayout, false);
            binding.tabName.setText(mTabs.get(i).getTitle());
            final int index = i;
            // Each button captures its own index, and the click goes through onTabClick rather
            // than straight to selectTab.
            binding.getRoot().setOnClickListener(v -> onTabClick(index));
            // Width 0 with weight 1 splits the bar evenly among the buttons.
            mTabLayout.addView(binding.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }

        // Uses the launch intent's tabId; with no extra or no matching tab, the first tab is
        // shown.
        int tabId = getIntent().getIntExtra(KEY_TAB_ID, -1);
        if (!selectTabById(tabId, getIntent().getIntExtra(KEY_SUB_TAB_ID, -1))) {
            selectTab(0);
        }
    }

    private void onTabClick(int index) {
        MainTabBean bean = mTabs.get(index);
        // A tab that either handler claims opens elsewhere and is not selected, so the current tab
        // stays.
        if (mPresenter.handleWheelTab(this, bean.getId()) || mPresenter.handleStyleTab(bean, this)) {
            return;
        }
        // Tapping the visible tab again calls onReselected instead of switching.
        if (index == mCurrentIndex) {
            mFragments.get(index).onReselected();
            return;
        }
        selectTab(index);
    }

    private boolean selectTabById(int tabId, int subTabId) {
        for (int i = 0; i < mTabs.size() && i < mFragments.size(); i++) {
            if (mTabs.get(i).getId() == tabId) {
                selectTab(i);
                // A negative subTabId means none; a value such as 2 is passed on only after the
                // tab is shown.
                if (subTabId >= 0) {
                    mFragments.get(i).setSubTab(subTabId);
                }
                return true;
            }
        }
        return false;
    }

    private void selectTab(int index) {
        // Out-of-range indexes are ignored, which also covers selectTab(0) when there are no
        // fragments.
        if (index < 0 || index >= mFragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous tab is notified and hidden in the same transaction that shows the new one.
        if (mCurrentIndex >= 0) {
            BaseFragment current = mFragments.get(mCurrentIndex);
            current.onUnSelected();
            current.setUserVisibleHint(false);
            transaction.hide(current);
        }
        BaseFragment target = mFragments.get(index);
        // A fragment is added only on its first selection and then just hidden and shown, so it
        // keeps its view and state.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.main_fragment_container, target);
        }
        // Committed now so that isAdded and getView below reflect this transaction.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setSelected(i == index);
        }
        mCurrentIndex = index;
        target.onSelected();
        target.setUserVisibleHint(true);
        if (target.getView() != null) {
            target.tryInit();
        } else {
            // chosen from the cached tabs during onCreate: its view comes once the activity has started
            mTabLayout.post(target::tryInit);
        }
        mPresenter.onTabSelected(index);
        RewardConfigManager.INSTANCE.onTabSelected(mTabs.get(index));
    }

    public BaseFragment getCurrentFragment() {
        // Null before the first selection.
        return mCurrentIndex < 0 ? null : mFragments.get(mCurrentIndex);
    }

    @Override
    public void initFloatBtn(int times) {
        mFloatBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void isShowFloatBtn(boolean show) {
        mFloatBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGuideRewardDialog(GuideRewardInfo info) {
    }

    @Override
    public void trulyFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        BaseFragment current = getCurrentFragment();
        // If the current fragment consumes back, no exit dialog is shown.
        if (current != null && current.onBackPressed()) {
            return;
        }
        ExitConfirmDialog dialog = new ExitConfirmDialog(this);
        dialog.setDismissListener(new ExitDismissListener() {
            @Override
            public void onDismiss(boolean cancel) {
                // Per ExitDismissListener, cancel true means the user chose to leave, so the
                // presenter handles the close.
                if (cancel) {
                    mPresenter.onBackPressed();
                }
            }

            @Override
            public void onRewardClaimed() {
            }

            @Override
            public void onDismissed(boolean cancel) {
            }
        });
        dialog.show();
    }
}
