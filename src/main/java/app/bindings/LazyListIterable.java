/*
 * Wraps a list that is built through LazyFactory.lazy from the consent source, so the list is
 * obtained from the lazy value and not in the constructor.
 */
package app.bindings;

import java.util.Iterator;
import java.util.List;

import app.consent.ConsentSource;

import app.flow.mapping.DispatchLambda;

import app.marker.MappedMarker;

import app.model2.LazyFactory;

import app.units.LazyValue;

public final class LazyListIterable implements ConsentState, Iterable, MappedMarker {
    public final LazyValue lazyItems;

    public LazyListIterable(ConsentSource consentSource) {
        this.lazyItems = LazyFactory.lazy(new DispatchLambda(consentSource, 14));
    }

    @Override
    public final Iterator iterator() {
        // Each call reads the lazy value again and casts it to List, so a value that is not a List
        // throws ClassCastException here.
        return ((List) this.lazyItems.getValue()).iterator();
    }
}
