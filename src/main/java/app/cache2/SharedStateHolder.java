/*
 * Holds one shared static U0_2, built around a LazyValueProvider created with 5.
 */
package app.cache2;

import W.U0_2;
import app.provider.LazyValueProvider;

public abstract class SharedStateHolder {

    public static final U0_2 cache = new U0_2(
            new LazyValueProvider(5)
    );

}
