/*
 * Supplies a single RxJava Observable that emits values of type T.
 */
package unnamed;

public interface ObservableProvider<T> {
    io.reactivex.Observable<T> getObservable();
}
