/*
 * One extra-reward row: an image loaded with Glide, a text whose selected state follows the status
 * code, and an optional endless shake on the image. Both child views are looked up in
 * onFinishInflate, so the layout must be inflated from XML with those ids before setData or
 * setImageAnimation is called.
 */
package com.obraren.sceneadsdk.support.functions.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.support.R;

/**
 * 额外奖励的一项：奖励图与所需抽奖次数
 */
public class RewardItemLayout extends LinearLayout {

    private ImageView rewardImage;
    private TextView rewardText;

    public RewardItemLayout(Context context) {
        super(context);
    }

    public RewardItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rewardImage = findViewById(R.id.scene_ad_sdk_reward_img);
        rewardText = findViewById(R.id.scene_ad_sdk_reward_text);
    }

    public void setData(String img, String text, int status) {
        Glide.with(this).load(img).into(rewardImage);
        rewardText.setText(text);
        // Only status 0 selects the text, which by the ExtConfigs comment is the claimed state;
        // any other status clears the selection.
        rewardText.setSelected(status == 0);
    }

    /**
     * 可领取时奖励图左右晃动
     */
    public void setImageAnimation() {
        // The pivot is the centre of the image; each swing from -10 to 10 degrees takes 300 ms and
        // reverses without end.
        RotateAnimation shake = new RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(300);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        rewardImage.startAnimation(shake);
    }
}
