/*
 * Tracks Font objects in an ObjectHashSet and disposes them as a group. add stores an item, but
 * once the container is disposed it disposes the item at once and returns false. remove drops an
 * item without disposing it, and clear disposes the held items but keeps accepting new ones.
 * dispose does the same and closes the container for good. Each mutator checks the volatile flag
 * before and inside synchronized(this), detaches the set under the lock and calls disposeAll
 * outside it, so Font.dispose never runs while the monitor is held.
 */
package app.disposable;

import app.errors.ErrorCollection;
import app.util2.AppUtils;
import disposal.DisposableRegistry;
import checks.ObjectHelper;
import java.util.ArrayList;
import java.util.List;
import render.ObjectHashSet;
import throwables.ThrowableUtils;

public final class DisposableContainer implements Font, DisposableRegistry {

    /**
     * Tries every Font before reporting, so one failing dispose does not stop the rest; null input
     * does nothing.
     */
    public static void disposeAll(ObjectHashSet resources) {
        if (resources == null) {
            return;
        }
        Object[] arr = (Object[]) resources.keys;
        List list = null;
        int length = arr.length;
        for (int i = 0; i < length; i++) {
            Object object = arr[i];
            if (object instanceof Font) {
                try {
                    ((Font) object).dispose();
                } catch (Throwable th) {
                    // Throwables that get past AppUtils.rethrowFatal are collected and reported
                    // after the loop.
                    AppUtils.rethrowFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list == null) {
            return;
        }
        // One failure is rethrown through ThrowableUtils.toRuntime; several go out together in an
        // ErrorCollection.
        if (list.size() == 1) {
            throw ThrowableUtils.toRuntime((Throwable) list.get(0));
        }
        throw new ErrorCollection(list);
    }

    @Override
    public final boolean add(Font font) {
        ObjectHelper.requireNonNull(font, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet resources = this.resources;
                    if (resources == null) {
                        resources = new ObjectHashSet(5);
                        // 16 slots with a 0.75 load factor
                        int powerOfTwo = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        // 15 has 28 leading zeros, so powerOfTwo is 1 << 4 = 16, mask is 15 and
                        // maxSize is 12.
                        resources.mask = powerOfTwo - 1;
                        resources.maxSize = (int) (0.75f * powerOfTwo);
                        resources.keys = new Object[powerOfTwo];
                        this.resources = resources;
                    }
                    resources.add(font);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so the item is disposed instead of being
        // left untracked.
        font.dispose();
        return false;
    }

    public final void clear() {
        if (disposed) {
            return;
        }
        ObjectHashSet current;
        synchronized (this) {
            if (disposed) {
                return;
            }
            current = this.resources;
            this.resources = null;
        }
        disposeAll(current);
    }

    @Override
    public final boolean remove(Font font) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            ObjectHashSet resources = this.resources;
            if (resources != null) {
                Object[] arr = (Object[]) resources.keys;
                int i = resources.mask;
                // Probes an open-addressing table: the hash is multiplied, its high 16 bits are
                // folded into the low ones and the result is masked to an index. A collision then
                // steps forward one slot at a time, wrapping through the mask, until the key or an
                // empty slot ends the search.
                int hashCode = font.hashCode() * (-1640531527);
                int i2 = i & (hashCode ^ (hashCode >>> 16));
                Object obj = arr[i2];
                if (obj != null) {
                    if (!obj.equals(font)) {
                        do {
                            i2 = (i2 + 1) & i;
                            obj = arr[i2];
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(font));
                        resources.removeEntry(i2, i, arr);
                    } else {
                        resources.removeEntry(i2, i, arr);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAndDispose(Font font) {
        // Disposes only what was actually removed, so an absent item or a disposed container
        // leaves the Font untouched.
        if (remove(font)) {
            font.dispose();
            return true;
        }
        return false;
    }
    public volatile boolean disposed;
    public ObjectHashSet resources;
    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        ObjectHashSet current;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            current = resources;
            resources = null;
        }
        disposeAll(current);
    }
}
