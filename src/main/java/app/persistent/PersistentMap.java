/*
 * Typed facade over the b0.c_2 base map. Lookups accept only k0_2 keys and W0_2 values, and answer
 * false, null or the default for anything else without reaching the base. Both builder methods
 * return a PersistentMapBuilder that remembers this map.
 */
package app.persistent;

import W.W0_2;
import W.h0_2;
import W.k0_2;

import b0.l_2;

public final class PersistentMap extends b0.c_2 implements h0_2 {
    /**
     * Shared empty instance built from root l_2.e with size 0.
     */
    public static final PersistentMap EMPTY = new PersistentMap(l_2.e, 0);

    @Override // b0.c_2
    public final b0.e_2 a_4() {
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        // The builder constructor does not set map, so it must be assigned here before build is
        // called.
        persistentMapBuilder.map = this;
        return persistentMapBuilder;
    }

    @Override // W.h0_2
    public final Z.c_2 builder() {
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        persistentMapBuilder.map = this;
        return persistentMapBuilder;
    }

    @Override // b0.c_2, java.util.Map
    public final boolean containsKey(Object k) {
        if (!(k instanceof k0_2)) {
            return false;
        }
        return super.containsKey((k0_2) k);
    }

    @Override // b0.c_2, java.util.Map
    public final boolean containsValue(Object v) {
        if (!(v instanceof W0_2)) {
            return false;
        }
        return super.containsValue((W0_2) v);
    }

    @Override // b0.c_2, java.util.Map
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
        // With a k0_2 key, defaultValue must be a W0_2 or null, since the cast throws otherwise.
        return (W0_2) super.getOrDefault((k0_2) k, (W0_2) defaultValue);
    }

    public PersistentMap(l_2 node, int size) {
        super(node, size);
    }
}
