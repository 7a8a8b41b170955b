/*
 * EventBus subscriber singleton that stores the step count of each StepChangeEvent through
 * StepSettings on the main thread. It receives events only after INSTANCE has been registered with
 * an EventBus.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.event.StepChangeEvent;
import com.quavafen.stepaward.module.step.StepSettings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepEventSubscriber {

    public static final StepEventSubscriber INSTANCE = new StepEventSubscriber();

    private StepEventSubscriber() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChange(StepChangeEvent event) {
        StepSettings.setStepCount(Utils.getApp(), event.getStep());
    }
}
