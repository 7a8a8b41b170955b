/*
 * Reads and writes plain text on the system clipboard through ClipboardManager, and copes with a
 * missing clipboard service.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * Returns only the first item's text. It returns "" when the service, the clip or any item is
     * missing, but item.getText() can still return null for an item that holds no text.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return "";
        }
        ClipData clipData = cmb.getPrimaryClip();
        CharSequence result = "";
        if (clipData != null) {
            if (clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    result = item.getText();
                }
            }
        }
        return result;
    }

    /**
     * Replaces the whole primary clip with a single plain-text item, and does nothing when the
     * service is missing.
     */
    public static void setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
