/*
 * Base strategy holding a TncContext. Here triggerStrategy only logs the context id and the focus
 * flag through StrategyLogUtil, and subclasses can extend it.
 */
package unnamed;

/**
 * 策略基类，触发时按 TncContext 的配置重新拉取
 */
public abstract class BaseTimerStrategy {
    protected final TncContext tncContext;

    public BaseTimerStrategy(TncContext tncContext) {
        this.tncContext = tncContext;
    }

    protected void triggerStrategy(boolean focus) {
        StrategyLogUtil.log("TimerStrategy", "triggerStrategy", "id " + tncContext.getId() + " focus " + focus);
    }
}
