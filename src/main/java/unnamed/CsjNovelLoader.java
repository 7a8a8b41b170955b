/*
 * A NovelLoader that reports the NOVEL_CSJ type. Both startActivity and loadFragment send the same
 * three statistics events tagged with the content config, then hand off to a library call.
 * onDestroy clears the stored activity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obraren.content.ContentType;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.novel.NovelLoader;
import com.obraren.content.novel.NovelParams;

public class CsjNovelLoader implements NovelLoader {

    /**
     * Not final so that onDestroy can clear it; a startActivity call after onDestroy passes null
     * to the library.
     */
    private Activity activity;
    private final NovelParams params;
    private final ContentConfig config;

    public CsjNovelLoader(Activity activity, NovelParams params, ContentConfig config) {
        this.activity = activity;
        this.params = params;
        this.config = config;
    }

    @Override
    public ContentType getType() {
        return ContentType.NOVEL_CSJ;
    }


    @Override
    public void startActivity() {
        // The request, impression and show events are all sent together, so each call counts once
        // for every one of the three stages.
        ContentStatistics.newRequest("Hummer_info_request")
            .config(config)
            .request23();
        ContentStatistics.newRequest("Hummer_info_impression")
            .config(config)
            .request23();
        ContentStatistics.newRequest("Hummer_info_show")
            .config(config)
            .request23();
        com.bytedance.novel.pangolin.u13b5.Ꮅ.ބ(activity);
    }

    @Override
    public Fragment loadFragment() {
        ContentStatistics.newRequest("Hummer_info_request")
            .config(config)
            .request23();
        ContentStatistics.newRequest("Hummer_info_impression")
            .config(config)
            .request23();
        ContentStatistics.newRequest("Hummer_info_show")
            .config(config)
            .request23();
        // The library's result is returned unchanged.
        Fragment fragment = com.bytedance.novel.pangolin.u13b5.Ꮅ.㷉();
        return fragment;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }
}
