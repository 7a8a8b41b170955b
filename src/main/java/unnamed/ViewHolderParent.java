/*
 * Interface that exposes a Context and a parent ViewGroup to its users.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewHolderParent {
    Context getContext();

    ViewGroup getParentView();
}
