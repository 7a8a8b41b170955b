package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.Query;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Wraps an {@link Query} in RxJava observables.
 */
@Experimental
public class RxDaoWrapper<T> extends ScheduledObservableSupport {

    private final Query<T> dao;

    public RxDaoWrapper(Query<T> dao) {
        this.dao = dao;
    }

    public RxDaoWrapper(Query<T> dao, Scheduler scheduler) {
        super(scheduler);
        this.dao = dao;
    }

    /**
     * Emits the query's entities one by one on each subscription.
     *
     * @return Observable stream of all the entities
     */
    public Observable<T> observeAll() {
        return subscribeOnScheduler(Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    LazyList<T> list = dao.forCurrentThread().listLazy();
                    try {
                        for (T t : list) {
                            if (subscriber.isUnsubscribed()) {
                                break;
                            }
                            subscriber.onNext(t);
                        }
                    } finally {
                        list.close();
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    subscriber.onError(e);
                }
            }}));
    }

    /**
     * Observes the single result of the query.
     *
     * @return {@link rx.Observable} of single entity
     */
    @Experimental
    public Observable<T> observeSingle() {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return dao.forCurrentThread().unique();
            }
        });
    }

    /**
     * Observes the result list of the query.
     *
     * @return Observable stream of the list
     */
    @Experimental
    public Observable<List<T>> observeList() {
        return fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                return dao.forCurrentThread().list();
            }
        });
    }
}
