/*
 * Embeds a novel fragment supplied by a content SDK into this fragment's layout. onViewCreated
 * marks the view ready and sends the request. The success callback stores the returned fragment,
 * and initFragment then adds it. initFragment is also called from onActivityCreated and
 * setUserVisibleHint and adds it only when the fragment exists, the view is ready, the fragment is
 * user-visible and it has not been added yet. At that point it also starts the floating countdown
 * and time reporting.
 */
package com.quavafen.stepaward.module.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.base.ContentFragment;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;
import com.zensaza.app.StringCipher;
import com.obraren.content.ContentSdk;
import com.obraren.content.novel.NovelListener;
import com.obraren.content.novel.NovelLoader;
import com.obraren.content.novel.NovelParams;
import com.obraren.sceneadsdk.adcore.utils.graphics.ImmersiveUtils;

public class CsjNovelFragment extends ContentFragment {
    private FloatRedEnvelopesView mFloatCountdown;
    /**
     * Set in onViewCreated; until then initFragment and setSceneVisible skip their work because
     * the views are not ready.
     */
    private boolean mIsCreateViewed = false;
    /**
     * Set once the novel fragment has been added, which stops initFragment from adding it a second
     * time.
     */
    private boolean isNovelInit = false;
    private boolean isContentContainer = false;
    private Fragment mNovelFragment;

    public CsjNovelFragment(boolean isContentContainer) {
        this.isContentContainer = isContentContainer;
    }

    public CsjNovelFragment() {
    }

    @Override
    protected String getContentName() {
        return StringCipher.decode("");
    }

    @Override
    protected int getReportTimeType() {
        return 7;
    }

    @Override
    protected boolean isContentFgInit() {
        return isNovelInit;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any of the three callers may be the first to find all of initFragment's conditions met.
        initFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // The standalone layout also gets status-bar padding; the container layout does not.
        if (isContentContainer) {
            rootView = inflater.inflate(R.layout.fragment_content_novel_csj, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_novel_csj, container, false);
            ImmersiveUtils.setStatusBarPadding(getActivity(), rootView.findViewById(R.id.view_status_bar));
        }

        mFloatCountdown = (FloatRedEnvelopesView) rootView.findViewById(R.id.frev_red_envelopes);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsCreateViewed = true;
        loadNovel();
    }

    @Override
    protected void setSceneVisible(boolean sceneVisibility) {
        super.setSceneVisible(sceneVisibility);
        // The scene can change before onCreateView has assigned mFloatCountdown.
        if (mIsCreateViewed) {
            if (sceneVisibility) {
                mFloatCountdown.resume();
            } else {
                mFloatCountdown.pause();
            }
        }
    }

    private void loadNovel() {
        ContentSdk.api().load(getActivity(), NovelParams.newBuilder(StringCipher.decode("")).
                listener(new NovelListener() {
                    @Override
                    public void onLoaded(NovelLoader novelLoader) {
                        // The returned fragment is only stored here; initFragment decides whether
                        // it can be added yet.
                        mNovelFragment = novelLoader.loadFragment();
                        initFragment();
                    }

                    @Override
                    public void onLoadedError(String msg) {

                    }
                }).build());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initFragment();
    }

    private void initFragment() {
        // Returns without doing anything until the loader has answered and the view exists; a
        // failed load leaves mNovelFragment null.
        if (mNovelFragment != null && mIsCreateViewed) {
            if (getUserVisibleHint() && !isNovelInit) {
                // commitAllowingStateLoss lets the add go through even if the host state has
                // already been saved.
                getChildFragmentManager().beginTransaction().add(R.id.fl_novel_fragment, mNovelFragment).commitAllowingStateLoss();
                // getViewLifecycleOwner is safe here because mIsCreateViewed guarantees the view
                // was created.
                mFloatCountdown.load(1, StringCipher.decode(""), getViewLifecycleOwner());
                isNovelInit = true;
                startReportTime();
            }
        }
    }
}
