/*
 * Callback that receives the permission request scope and the permissions left denied.
 */
package unnamed;

import com.permissionx.guolindev.request.u3d19;

import java.util.List;

public interface PermissionResultListener {

    void onPermissionResult(u3d19 scope, List<String> denied);

}
