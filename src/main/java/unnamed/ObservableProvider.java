package unnamed;

public interface ObservableProvider<T> {
    io.reactivex.u1c13<T> getObservable();
}
