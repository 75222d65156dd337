/*
 * Mutable counterpart of PersistentMap over b0.e_2, with the same k0_2 and W0_2 type guards on
 * lookups and remove. build turns the current root into a PersistentMap.
 */
package app.persistent;

import W.W0_2;
import W.k0_2;

import b0.l_2;

public final class PersistentMapBuilder extends b0.e_2 {
    /**
     * Last map built, or the map this builder started from; it must be set before build, which
     * reads its a field.
     */
    public PersistentMap map;

    @Override
    public final PersistentMap build() {
        l_2 root = this.c;
        PersistentMap persistentMap = this.map;
        // Reference comparison: an unchanged root c returns the cached map, so repeated builds
        // without edits give the same instance; otherwise b is replaced with a new d0.b_2 and a
        // new map is made from c and size().
        if (root != persistentMap.a) {
            this.b = new d0.b_2();
            persistentMap = new PersistentMap(this.c, size());
        }
        this.map = persistentMap;
        return persistentMap;
    }

    @Override // b0.e_2, java.util.Map
    public final boolean containsKey(Object k) {
        if (!(k instanceof k0_2)) {
            return false;
        }
        return super.containsKey((k0_2) k);
    }

    @Override // b0.e_2, java.util.Map
    public final boolean containsValue(Object v) {
        if (!(v instanceof W0_2)) {
            return false;
        }
        return super.containsValue((W0_2) v);
    }

    @Override // java.util.Map
    public final Object get(Object k) {
        if (!(k instanceof k0_2)) {
            return null;
        }
        return (W0_2) super.get((k0_2) k);
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object k, Object defaultValue) {
        if (!(k instanceof k0_2)) {
            return defaultValue;
        }
        return (W0_2) super.getOrDefault((k0_2) k, (W0_2) defaultValue);
    }

    @Override // b0.e_2, java.util.Map
    public final Object remove(Object k) {
        if (!(k instanceof k0_2)) {
            return null;
        }
        return (W0_2) super.remove((k0_2) k);
    }

    public PersistentMapBuilder(b0.c_2 map) {
        super(map);
    }
}
