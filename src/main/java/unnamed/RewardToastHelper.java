/*
 * Shows toasts after a reward video, gated by a DialogGate policy check and a block list of scene
 * position ids. scheduleToasts posts displayRewardToast at once through DelayHandler and, when
 * ChannelUtils reports enabled, a second toast with ad id, position id and description 5 seconds
 * later. displayRewardToast uses the custom layout with the static title fields only while
 * useCustomLayout is set, then clears that flag so the next call shows NewUserVideoToast.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.dialog.DialogGate;
import com.quavafen.stepaward.widget.NewUserVideoToast;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.ChannelUtils;

public class RewardToastHelper {

    public static final String[] blockList;

    static {
        // Ten entries, matched by exact case-sensitive equals in isBlocked.
        blockList = new String[10];
        blockList[0] = StringCipher.decode("");
        blockList[1] = StringCipher.decode("");
        blockList[2] = StringCipher.decode("");
        blockList[3] = StringCipher.decode("");
        blockList[4] = StringCipher.decode("");
        blockList[5] = StringCipher.decode("");
        blockList[6] = StringCipher.decode("");
        blockList[7] = StringCipher.decode("");
        blockList[8] = StringCipher.decode("");
        blockList[9] = StringCipher.decode("");
    }

    /**
     * Set by callers before a reward toast; displayRewardToast reads them.
     */
    public static boolean useCustomLayout = false;
    public static String rewardTitle = "";
    public static String rewardSubTitle = "";

    public static void showToast(Activity activity, String adId, String positionId, String description) {
        Toast.makeText(activity, StringCipher.decode("") + adId + StringCipher.decode("") + positionId + StringCipher.decode("") + description, Toast.LENGTH_LONG).show();
    }

    public static void displayRewardToast(Activity activity) {
        if (useCustomLayout) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_custom_text_reward_video_toast, null);
            // An empty title or subtitle leaves the layout's own text in place.
            if (!rewardTitle.isEmpty()) {
                TextView textView = view.findViewById(R.id.title);
                textView.setText(rewardTitle);
            }
            if (!rewardSubTitle.isEmpty()) {
                TextView textView = view.findViewById(R.id.subTitle);
                textView.setText(rewardSubTitle);
            }
            Toast toast = new Toast(activity);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            // Only the flag is reset; rewardTitle and rewardSubTitle persist into the next custom
            // toast.
            useCustomLayout = false;
        } else {
            // Shown on the top activity, not on the activity passed in.
            new NewUserVideoToast(ActivityUtils.getTopActivity()).show();
        }
    }

    public static void scheduleToasts(Activity activity, String scenePositionId, String adId, String positionId, String description) {
        // Nothing is posted when the policy is blocked; a blocked scene id only logs.
        if (!DialogGate.isBlocked(AdPolicy.getPolicy())) {
            if (!isBlocked(scenePositionId)) {
                DelayHandler.postDelayed(() -> displayRewardToast(activity), 0L);
                if (ChannelUtils.isEnabled()) {
                    DelayHandler.postDelayed(() -> showToast(activity, adId, positionId, description), 5000L);
                }
            } else {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
            }
        }
    }

    private static boolean isBlocked(String adId) {
        for (String entry : blockList) {
            if (entry.equals(adId)) {
                return true;
            }
        }
        return false;
    }
}
