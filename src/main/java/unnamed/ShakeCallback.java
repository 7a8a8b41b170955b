package unnamed;

public interface ShakeCallback {
}
