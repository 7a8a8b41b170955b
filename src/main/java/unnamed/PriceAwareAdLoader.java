/*
 * Base for ad loaders that track a bid price. parsePrice stores a price derived from a raw string.
 * getPriceLabel picks a label according to which sentinel the stored price holds. notifyShowFailed
 * passes on error detail when the listener can take it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

abstract class PriceAwareAdLoader extends AdLoader {
    /**
     * Starting sentinel meaning no price has been parsed yet; Double.MIN_VALUE is the smallest
     * positive double, not a negative number.
     */
    private static final double NO_PRICE_MIN = Double.MIN_VALUE;

    private double price = NO_PRICE_MIN;

    /**
     * 解析失败
     */
    private static final double PARSE_FAILED = -2;
    /**
     * 没有
     */
    private static final double NO_PRICE = -1;


    public PriceAwareAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    final boolean isSplash() {
        return this.property == 5;
    }

    /**
     * An IAdListener2 receives the code and message in an ErrorInfo; a plain IAdListener only gets
     * the no-argument callback.
     */
    protected void notifyShowFailed(int code, String msg) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
        } else {
            adListener.onAdShowFailed();
        }
    }

    /**
     * 获取价格标签
     */
    final String getPriceLabel() {
        // The cases are checked in order: an empty raw price, then a price never parsed, then
        // anything else. The splash case gets its own label only when no price was parsed.
        if (price == NO_PRICE) {
            // 未配置价格
            return StringCipher.decode("HwIA");
        } else if (price == NO_PRICE_MIN) {
            // 未返回价格
            return isSplash() ? StringCipher.decode("HAIB") : StringCipher.decode("FAIB");
        } else {
            // 返回了价格
            return StringCipher.decode("HwIC");
        }
    }

    /**
     * Null or empty input stores NO_PRICE (-1). Otherwise the value is divided by 100, so "1250"
     * becomes 12.5, and text that cannot be parsed stores -2.
     */
    final double parsePrice(@Nullable String rawPrice) {
        if (rawPrice == null || rawPrice.isEmpty()) {
            this.price = NO_PRICE;
            return NO_PRICE;
        }
        try {
            // 返回了价格，除以100
            this.price = Double.parseDouble(rawPrice) / 100.0d;
        } catch (Exception e) {
            // 解析失败
            this.price = PARSE_FAILED;
        }
        return price;
    }
}
