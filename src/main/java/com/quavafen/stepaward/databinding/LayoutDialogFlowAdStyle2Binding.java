/*
 * Wraps the layout_dialog_flow_ad_style2 layout, rooted in a RelativeLayout, in an object exposing
 * seven child views: an ad icon, an ad tag, a card container, a close button, a default button, a
 * title text and the title's container. inflate creates the tree and delegates to bind. bind
 * resolves each child by ID in a fixed order and calls the private constructor only when none is
 * missing, so every field is non-null. Two different RoundImageView classes appear, one imported
 * and one written with its full package name.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.adcore.ad.view.RatioCardView;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

public final class LayoutDialogFlowAdStyle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView adIcon;

  /**
   * Uses the fully qualified name because the simple name RoundImageView is already bound by
   * import to the class used for adIcon, so adIcon and adTag hold different view classes.
   */
  @NonNull
  public final com.quavafen.stepaward.business.view.RoundImageView adTag;

  @NonNull
  public final RatioCardView advancedViewContainer;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView defaultBtn;

  @NonNull
  public final TextView sceneadsdkDefaultAdTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  private LayoutDialogFlowAdStyle2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView adIcon,
      @NonNull com.quavafen.stepaward.business.view.RoundImageView adTag,
      @NonNull RatioCardView advancedViewContainer, @NonNull ImageView closeBtn,
      @NonNull TextView defaultBtn, @NonNull TextView sceneadsdkDefaultAdTitle,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adTag = adTag;
    this.advancedViewContainer = advancedViewContainer;
    this.closeBtn = closeBtn;
    this.defaultBtn = defaultBtn;
    this.sceneadsdkDefaultAdTitle = sceneadsdkDefaultAdTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFlowAdStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFlowAdStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the RelativeLayout root is returned. When
    // attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_flow_ad_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFlowAdStyle2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      // findViewById is generic, so its result is cast to the type the variable declares. If the
      // view at ad_tag is of the other RoundImageView class, this throws ClassCastException
      // instead of breaking to the missing-ID path.
      com.quavafen.stepaward.business.view.RoundImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.advanced_view_container;
      RatioCardView advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.default_btn;
      TextView defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_default_ad_title;
      TextView sceneadsdkDefaultAdTitle = rootView.findViewById(id);
      if (sceneadsdkDefaultAdTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new LayoutDialogFlowAdStyle2Binding((RelativeLayout) rootView, adIcon, adTag,
          advancedViewContainer, closeBtn, defaultBtn, sceneadsdkDefaultAdTitle, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
