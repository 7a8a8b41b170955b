/*
 * Generic result holder whose isAvailable is true exactly when data is non-null.
 */
package unnamed;

public class BaseResult<T> {
    protected T data;

    public boolean isAvailable() {
        return data != null;
    }
}
