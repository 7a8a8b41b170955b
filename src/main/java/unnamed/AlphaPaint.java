/*
 * A Paint whose setAlpha clamps to 0–255; below API level R it writes the alpha straight into the
 * color's top byte instead of calling the framework setter. It ignores locale changes, and two
 * constructors also install a PorterDuff transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class AlphaPaint extends Paint {

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color=getColor();
            // Example: a = 300 is clamped to 255, and a color of 0x80FF0000 becomes 0xFFFF0000
            // while keeping its RGB bits.
            this.setColor((MiscUtils.clamp(a, 0, 0xFF) << 24) | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(MiscUtils.clamp(a, 0, 0xFF));
        }
    }

    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // The given locales are discarded, so the paint keeps whatever text locales it already
        // had.
        return;
    }

    public AlphaPaint() {
        super();
    }
    public AlphaPaint(int flags) {
        super(flags);
    }
    public  AlphaPaint(PorterDuff.Mode mode){
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }
    public  AlphaPaint(int flags,PorterDuff.Mode mode){
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

}
