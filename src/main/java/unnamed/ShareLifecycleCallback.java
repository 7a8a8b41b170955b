/*
 * Two-outcome callback: shareSuccess() carries no data, and shareFail() carries a message string.
 */
package unnamed;

/**
 * 分享结果的回调
 */
public interface ShareLifecycleCallback {

    void shareSuccess();

    void shareFail(String message);
}
