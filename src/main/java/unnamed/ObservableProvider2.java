package unnamed;

import io.reactivex.ue08;

public interface ObservableProvider2 {
    ue08 getObservable();
}
