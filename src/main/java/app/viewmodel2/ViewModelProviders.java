/*
 * Pairs an owner with its own ViewModelStore; owner must implement ViewModelStoreOwner, or the
 * cast throws.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

public abstract class ViewModelProviders {
    public static ScopedStoreManager from(w_2 owner) {
        return new ScopedStoreManager(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
