/*
 * List item that hosts a live-channel card inside the FrameLayout of the
 * ttdp_item_live_follow_list layout. On the first bind of a holder the frame is empty, so the card
 * is created, an observer on its 㴙 LiveData is registered and the card's view is added. On later
 * binds the existing child view is turned back into a card with u375c.Ꮅ. The observers hide the
 * card view and remove the frame's padding when the LiveData reports true, and show the view with
 * vertical padding when it reports false, so an empty card takes no space in the list.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.u375c;
import com.bytedance.sdk.dp.proguard.ba.b;
import com.bytedance.sdk.dp.proguard.cd.u38c8;
import com.bytedance.sdk.dp.proguard.cd.ub0b;

/**
 * @Description: 直播关注card
 */
public class LiveFollowCardItem extends com.bytedance.sdk.dp.proguard.ba.u13b5<com.bytedance.sdk.dp.core.bulivecard.u13b5> {

    public LiveFollowCardItem(com.bytedance.sdk.dp.core.bulivecard.u13b5 entity) {
        super(entity);
    }

    @Override
    public int ஊ() {
        return R.layout.ttdp_item_live_follow_list;
    }

    @Override
    public void 㝜(b holder) {

        FrameLayout frameLayout = (FrameLayout) holder.a(R.id.ttdp_live_follow_list_frame);
        // An empty frame means this holder has never shown a card; a recycled holder already has
        // the card view as its only child.
        if (frameLayout.getChildCount() == 0) {
            u375c card = u375c.ஊ(ContextProvider.getContext(), "live_channel", 0xFFF8F8F8, 0xFFFF4E33, u38c8.ஊ(13.0F));
            LiveData<Boolean> isEmpty = card.㴙();
            // A null LiveData is tolerated: no observer is added, and the card is still set up and
            // added.
            if (isEmpty != null){
                isEmpty.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean b) {
                        applyVisibility(b);
                    }

                    public void applyVisibility(@Nullable Boolean isEmpty) {
                        // A null value only gets logged; visibility and padding stay as they were.
                        if (isEmpty == null) {
                            ub0b.ஊ("LiveCardFollowItemView onChanged: isEmpty value = null");
                            return;
                        }

                        if (isEmpty) {
                            if (card.ע() == null) return;
                            card.ע().setVisibility(View.GONE);
                            // The padding is dropped along with hiding the view so that the row
                            // collapses; the else branch restores u38c8.ஊ(16.0F) at top and
                            // bottom.
                            frameLayout.setPadding(0, 0, 0, 0);
                        } else {
                            if (card.ע() == null) return;
                            card.ע().setVisibility(View.VISIBLE);
                            frameLayout.setPadding(0, u38c8.ஊ(16.0F),
                                    0, u38c8.ஊ(16.0F));
                        }
                    }
                });
            }

            card.㝜();

            // If the card has no view, nothing is added, so the frame stays empty and the next
            // bind takes this branch again.
            if (card.ע() == null) return;
            frameLayout.addView(card.ע());

        } else {
            View view = frameLayout.getChildAt(0);
            u375c card = u375c.Ꮅ(view);
            // the observers stay with the card's view: add them on its first rebind only
            boolean observed = frameLayout.getTag() == view;
            // Tagging the frame with its child marks the view as observed. For example, the first
            // rebind finds no tag, registers observers and sets the tag; every later rebind of the
            // same view finds tag == view, gets null LiveData below and skips registration.
            frameLayout.setTag(view);

            LiveData<Boolean> isEmpty = observed ? null : card.㴙();
            if (isEmpty != null){
                isEmpty.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean b) {
                        applyVisibility(b);
                    }

                    public void applyVisibility(@Nullable Boolean isEmpty) {
                        // Unlike the first-bind observer, this one ignores a null value without
                        // logging it.
                        if (isEmpty == null) return;

                        if (isEmpty) {
                            card.ע().setVisibility(View.GONE);
                            frameLayout.setPadding(0, 0, 0, 0);
                        } else {
                            card.ע().setVisibility(View.VISIBLE);
                            frameLayout.setPadding(0, u38c8.ஊ(16.0F),
                                    0, u38c8.ஊ(16.0F));
                        }
                    }
                });
            }

            LiveData<Boolean> hasNetError = observed ? null : card.㚕();
            // Only a true value has an effect, hiding the card view and clearing the padding;
            // false leaves the current state, which the 㴙 observer controls.
            if (hasNetError != null){
                hasNetError.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean hasNetError) {
                        if (hasNetError == null) return;

                        if (hasNetError) {
                            if (card.ע() != null) {
                                card.ע().setVisibility(View.GONE);
                            }
                            frameLayout.setPadding(0, 0, 0, 0);
                        }
                    }
                });
            }

            // Called on every rebind, whether or not observers were added.
            card.㝜();
        }
    }
}
