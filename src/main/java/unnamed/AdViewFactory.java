/*
 * Builds the DramaAd that matches a feed flag and a layout number, passing the request params to
 * each type. Every other pair gets null back. The adListener argument is not used here.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdViewFactory implements DramaAdLoader {
    @Override
    public DramaAd loadAd(boolean feedDrama, int adLayout, AdRequestParams params, IDPAdListener adListener) {
        DramaAd result = null;
        // Non-feed requests accept layouts 1 to 5.
        if (!feedDrama) {
            switch (adLayout) {
                case 1:
                    result = new DramaAdLayout1(params);
                    break;
                case 2:
                    result = new DramaAdLayout2(params);
                    break;
                case 3:
                    result = new DramaAdLayout3(params);
                    break;
                case 4:
                    result = new DramaAdLayout4(params);
                    break;
                case 5:
                    result = new DramaAdLayout5(params);
                    break;
            }
        } else {
            // The feed branch accepts only 1, 2, 4 and 6. For example, feedDrama true with
            // adLayout 3 matches no case and leaves result null, so callers must handle a null
            // DramaAd.
            switch (adLayout) {
                case 1:
                    result = new FeedDramaAdLayout1(params);
                    break;
                case 4:
                    result = new FeedDramaAdLayout4(params);
                    break;
                case 2:
                    result = new FeedDramaAdLayout2(params);
                    break;
                case 6:
                    result = new FeedDramaAdLayout6(params);
                    break;
            }
        }
        return result;
    }
}
