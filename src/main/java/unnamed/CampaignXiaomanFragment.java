/*
 * Adapts a CampaignFragment from an external SDK to the XiaomanFragment interface. The constructor
 * builds the fragment, creates a XiaomanPresenter attached to the activity, and registers that
 * presenter as the fragment's callback. Back presses, loading state and extra functions are then
 * forwarded to the presenter while it exists. destroy releases it and clears the reference, after
 * which those calls do nothing and backPressed returns false.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bx.xmsdk.CampaignFragment;
import com.obraren.content.IPluginViewState;
import com.obraren.content.scene.XiaomanModule;
import com.obraren.content.scene.xiaoman.XiaomanExtra;
import com.obraren.content.scene.xiaoman.XiaomanFragment;

public final class CampaignXiaomanFragment implements XiaomanFragment {
    private final CampaignFragment campaign;
    private XiaomanPresenter presenter;

    public CampaignXiaomanFragment(Activity context, String userId, String campaignId, String orgId) {
        campaign = CampaignFragment.newInstance(XiaomanModule.getUserId());
        campaign.setPlaceId(userId);
        campaign.setAdSources("1");

        presenter = new XiaomanPresenter(campaignId, orgId, campaign);
        presenter.attach(context);
        campaign.setCallback(presenter);
    }

    @Override
    public Fragment getNativeFragment() {
        return campaign;
    }

    @Override
    public boolean backPressed() {
        if (presenter == null) {
            return false;
        }
        // Returning true reports the press as consumed, and the campaign fragment handles the back
        // action with the presenter passed in.
        campaign.backButtonClick(presenter);
        return true;
    }

    @Override
    public void setLoading(IPluginViewState state) {
        if (presenter != null) {
            presenter.setLoading(state);
        }
    }

    @Override
    public void setExtraFunction(XiaomanExtra xiaomanExtra) {
        if (presenter != null) {
            presenter.setExtraFunction(xiaomanExtra);
        }
    }

    @Override
    public void destroy() {
        if (presenter != null) {
            presenter.release();
            // Nulling the presenter makes a second destroy call a no-op.
            presenter = null;
        }
    }
}
