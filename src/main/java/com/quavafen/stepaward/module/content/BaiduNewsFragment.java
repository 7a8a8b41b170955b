/*
 * Shows news as a set of channel pages in a ViewPager, with the channel list and page content
 * coming from a content SDK loader. Both onViewCreated and setUserVisibleHint call loadNews, which
 * sends one request only once the view exists and the fragment is user-visible; isNewsLoaded keeps
 * later calls from sending it again. A failed or empty result clears that flag so a later call
 * retries. A successful result fills the pager adapter, starts the floating countdown view and
 * starts time reporting.
 */
package com.quavafen.stepaward.module.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.base.ContentFragment;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;
import com.zensaza.app.StringCipher;
import com.obraren.content.ContentSdk;
import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;
import com.obraren.sceneadsdk.adcore.utils.graphics.ImmersiveUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements InfoListener so the request built in loadNews reports back to onLoaded or
 * onLoadedError on this fragment.
 */
public class BaiduNewsFragment extends ContentFragment implements InfoListener {

    private FloatRedEnvelopesView mFloatCountdown;

    /**
     * Set in onViewCreated; until then mVpNews and mFloatCountdown are not ready, so loadNews and
     * setSceneVisible skip their work.
     */
    private boolean mIsCreateViewed = false;
    private InfoLoader mInfoLoader;
    /**
     * True once a request has been sent or has succeeded; false means loadNews may send one.
     */
    private boolean isNewsLoaded = false;
    private ViewPager mVpNews;
    private BaiduChannelAdapter mAdapter;
    /**
     * Maps each channel name to its page position; rebuilt empty on every view creation.
     */
    private Map<String, Integer> mChannelIndex;
    /**
     * 当前Fragment是否是内容页使用
     */
    private boolean isContentContainer = false;

    /**
     * The flag picks the layout in onCreateView; the no-argument constructor leaves it false.
     */
    public BaiduNewsFragment(boolean isContentContainer) {
        this.isContentContainer = isContentContainer;
    }

    public BaiduNewsFragment() {
    }

    @Override
    protected String getContentName() {
        return StringCipher.decode("");
    }

    @Override
    protected int getReportTimeType() {
        return 6;
    }

    @Override
    protected boolean isContentFgInit() {
        // Reports readiness from the same flag loadNews uses, which becomes true as soon as a
        // request is sent.
        return isNewsLoaded;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // The standalone layout also gets status-bar padding; the container layout does not.
        if (isContentContainer) {
            rootView = inflater.inflate(R.layout.fragment_content_news_baidu, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_news_baidu, container, false);
            ImmersiveUtils.setStatusBarPadding(getActivity(), rootView.findViewById(R.id.view_status_bar));
        }
        mVpNews = (ViewPager) rootView.findViewById(R.id.vp_news);

        mFloatCountdown = (FloatRedEnvelopesView) rootView.findViewById(R.id.frev_red_envelopes);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsCreateViewed = true;
        // Reset because a recreated view needs a new adapter and new data even if the previous
        // view had already loaded.
        isNewsLoaded = false;
        mChannelIndex = new HashMap<>();
        mAdapter = new BaiduChannelAdapter(getChildFragmentManager());
        mVpNews.setAdapter(mAdapter);

        // Does nothing if the fragment is not yet user-visible; setUserVisibleHint calls loadNews
        // again when that changes.
        loadNews();
    }

    @Override
    protected void setSceneVisible(boolean sceneVisibility) {
        super.setSceneVisible(sceneVisibility);
        // The scene can change before onCreateView has assigned mFloatCountdown, so resume and
        // pause wait for the view.
        if (mIsCreateViewed) {
            if (sceneVisibility) {
                mFloatCountdown.resume();
            } else {
                mFloatCountdown.pause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change may be the first moment both conditions in loadNews hold.
        loadNews();
    }

    private void loadNews() {
        if (!isNewsLoaded) {
            if (getUserVisibleHint() && mIsCreateViewed) {
                // Requests pages of 10 with a 10000 ms timeout.
                ContentSdk.api().load(getActivity(), InfoParams.newBuilder(StringCipher.decode("")).pageSize(10)
                        .requestTimeout(10000).listener(this).build());
                isNewsLoaded = true;
            }
        }
    }

    @Override
    public void onLoaded(@NonNull InfoLoader infoLoader, @Nullable List<String> list) {
        // Kept so BaiduChannelAdapter.getItem can build a fragment for each channel.
        mInfoLoader = infoLoader;
        // A null list clears the flag, so the next visibility change or view creation sends the
        // request again.
        if (list == null) {
            isNewsLoaded = false;
            return;
        }
        // For a list of "a" and "b" this stores a→0 and b→1; a repeated name keeps its last index.
        for (int i = 0; i < list.size(); i++) {
            String channel = list.get(i);
            mChannelIndex.put(channel, i);
        }
        if (mAdapter != null) {
            mAdapter.setItems(list);
            mAdapter.notifyDataSetChanged();
        }

        // getViewLifecycleOwner throws when no view exists, so the fragment itself is used as the
        // owner then.
        LifecycleOwner lifecycleOwner = getView() == null ? this : getViewLifecycleOwner();
        mFloatCountdown.load(2, StringCipher.decode(""), lifecycleOwner);
        isNewsLoaded = true;
        startReportTime();
    }

    @Override
    public void onLoadedError(String s) {
        // Clearing the flag lets the next loadNews call retry.
        isNewsLoaded = false;
    }

    /**
     * Pages are built on demand from the channel names given through setItems.
     */
    class BaiduChannelAdapter extends FragmentPagerAdapter {

        private List<String> items;

        public BaiduChannelAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Gives zero pages until onLoaded supplies the channel list.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns an empty placeholder Fragment when no list or loader is present, since the
            // result must not be null.
            if (items != null) {
                String channel = items.get(position);
                if (mInfoLoader != null) {
                    return mInfoLoader.loadFragment(channel);
                }
            }
            return new Fragment();
        }
    }
}
