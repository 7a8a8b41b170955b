/*
 * Fetches the user's account info and the withdrawal configuration over the network and pushes
 * each result to a MineView. The two requests are independent and report back through their own
 * IResponse; every callback checks that the view is still attached, and release detaches it so
 * later results are dropped.
 */
package unnamed;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 我的页面：用户信息与提现档位
 */
public class MinePresenter extends BasePresenter {

    private static final String TAG = StringCipher.decode("");

    private final Context mContext;
    private MineView mView;

    public MinePresenter(Context context, MineView view) {
        this.mContext = context;
        this.mView = view;
    }

    public void loadUserInfo() {
        // The path comes from StringCipher.decode and ApiRequestFactory.getUrl turns it into the
        // full URL.
        NetworkClient.request(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(new IResponse<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // Skipped once release has cleared the view.
                        if (mView != null) {
                            mView.updateUserInfo(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Logs the error code and message; the view then gets only the message.
                        LogUtils.loge(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                        if (mView != null) {
                            mView.commonNetworkFail(msg);
                        }
                    }
                });
    }

    public void loadWithdrawConfig() {
        NetworkClient.request(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(new IResponse<WithdrawConfig>() {
                    @Override
                    public void onSuccess(WithdrawConfig data) {
                        if (mView != null) {
                            mView.updateWithdrawConfig(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.loge(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                        if (mView != null) {
                            // Unlike the user-info failure, this path shows a generic error and
                            // passes no message.
                            mView.showError();
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Clearing the view lets pending callbacks see null and stop; mContext is kept.
        mView = null;
    }
}
