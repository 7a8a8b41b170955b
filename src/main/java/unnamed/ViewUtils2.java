/*
 * Static helpers for clamping numbers, detaching a view, spotting empty drawables and lists, and
 * finding the Activity behind a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class ViewUtils2 {
    public static int clampInt(int value, int min, int max) {
        // The lower bound is applied last, so min wins when it exceeds max: clampInt(5, 10, 3)
        // gives min(5, 3) = 3, then max(10, 3) = 10.
        return Math.max(min, Math.min(value, max));
    }

    public static long clampLong(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }

    public static View detachFromParent(View view) {
        if (view == null) {
            return view;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    public static boolean isEmptyDrawable(Drawable drawable) {
        // Only a fully transparent ColorDrawable counts as empty. Any other drawable type counts
        // as non-empty.
        return drawable == null || (drawable instanceof ColorDrawable && ((ColorDrawable) drawable).getColor() == Color.TRANSPARENT);
    }

    public static Activity findActivity(Context context, int maxDepth) {
        if (context instanceof Activity) return (Activity) context;
        int i = 0;
        // find by base context for maxDepth times
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // The depth check comes after the Activity test, so the walk unwraps maxDepth + 1 base
            // contexts. With maxDepth 0 it tests the context and its base, then stops. A negative
            // value stops after the first test.
            if (i > maxDepth) break;
            context = ((ContextWrapper) context).getBaseContext();
            i++;
        }
        // Fallback for a null context, a context that is not a ContextWrapper, or no Activity
        // found within the depth.
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() <= 0;
    }
}
