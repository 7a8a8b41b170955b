/*
 * Single-method callback that receives a request object, a list of strings and a boolean.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onPermissionResult(com.permissionx.guolindev.request.u375c request, List<String> allGranted, boolean grantResults);
}
