package unnamed;

/**
 * 操作结果，交给 ResultCallback2。
 */
public class CallbackResult {
}
