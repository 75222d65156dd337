/*
 * A ViewModel whose onCleared empties its H_2 store. When h() is above 0 it passes j(0) to
 * HashCombiner.release and then executes throw null. Otherwise it nulls slots 0 to d-1 of c and
 * resets d to 0 and a to false.
 */
package app.viewmodel2;

import androidx.fragment.app.i0_2;
import androidx.lifecycle.ViewModel;

import app.helpers.HashCombiner;

import t.H_2;

public final class ScopedCleanupViewModel extends ViewModel {
    public static final i0_2 FACTORY = new i0_2(1);
    public final H_2 values = new H_2(0);

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        H_2 store = this.values;
        if (store.h() > 0) {
            HashCombiner.release(store.j(0));
            throw null;
        }
        int size = store.d;
        Object[] items = store.c;
        for (int i = 0; i < size; i++) {
            items[i] = null;
        }
        store.d = 0;
        store.a = false;
    }
}
