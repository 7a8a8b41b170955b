// Stand-in for DSBridge's CompletionHandler: the callback a JS-called native method answers through.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);
}
