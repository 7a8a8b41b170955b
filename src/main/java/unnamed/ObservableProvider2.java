/*
 * Exposes a single raw-typed RxJava Observable, so callers get no element type check.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableProvider2 {
    Observable getObservable();
}
