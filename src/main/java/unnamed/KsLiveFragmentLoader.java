/*
 * Builds the Kuaishou live-page fragment from a content config, requiring a numeric nonzero
 * sourceId and a non-empty promoteId. A valid config produces a scene with a fixed back URL, and
 * the SDK returns the fragment. An invalid config is logged and yields an empty Fragment.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;

@Deprecated
public final class KsLiveFragmentLoader extends BaseContentLoader {

    public KsLiveFragmentLoader(ContentConfig config) {
        super(config);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public Fragment loadFragment() {
        String sourceId = config.sourceId;
        String promoteId = config.promoteId;
        long pageSourceId = 0;
        try {
            // A null or non-numeric sourceId throws here and leaves pageSourceId at 0; for example
            // "abc" ends in the empty fragment below.
            pageSourceId = Long.parseLong(sourceId);
        } catch (Exception e) {
            // 无法解析的sourceId按0处理
        }
        // If either check fails, only an error is logged and the SDK is never called.
        if (pageSourceId != 0 && !TextUtils.isEmpty(promoteId)) {
            // beforeLoad runs only on the valid path, before the SDK page is requested.
            beforeLoad();
            KsScene ksScene = new KsScene.Builder(pageSourceId)
                    .promoteId(promoteId)
                    .setBackUrl("ksad://returnback")
                    .build();
            return KsAdSDK.getLoadManager().loadLivePage(ksScene).getFragment();
        } else {
            ContentLog.e("video_kuaishou", "电商直播视频, 配置参数不对sourceId : " + sourceId + " promoteId : " + promoteId);
        }
        // An empty Fragment instead of null still gives callers something to attach when the
        // config is invalid.
        return new Fragment();
    }

}
