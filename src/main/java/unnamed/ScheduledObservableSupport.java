package unnamed;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.annotation.apihint.Internal;

import rx.Observable;
import rx.Scheduler;

/**
 * Helper class exposing a scheduler attribute and a callable to transform given Observables
 */
@Internal
class ScheduledObservableSupport {
    final protected Scheduler scheduler;

    ScheduledObservableSupport() {
        scheduler = null;
    }

    @Experimental
    ScheduledObservableSupport(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Returns optional scheduler used for Observable subscription in {@code Rx...} methods or {@code null} if absent.
     * <p/>
     * If present, <code>{@link Observable#subscribeOn(Scheduler)}</code> will be called with
     * this scheduler instance internally.
     *
     * @return optional scheduler used for Observable subscription in {@code Rx...} methods or null if absent.
     */
    @Experimental
    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Creates an {@link Observable} that will execute the callable when the Observable is subscribed to.
     *
     * @param callable callable to call at event of subscription
     * @return the observable
     */
    protected <R> Observable<R> fromCallable(final Callable<R> callable) {
        final Observable<R> observable = ObservableUtils.deferCall(callable);
        return subscribeOnScheduler(observable);
    }

    protected <R> Observable<R> subscribeOnScheduler(Observable<R> observable) {
        final Scheduler scheduler1 = scheduler;
        if (scheduler1 != null) {
            observable = observable.subscribeOn(scheduler1);
        }
        return observable;
    }


}
