/*
 * Exposes AbstractSettingsHolder as an Iterator: hasNext, next and remove each send one
 * GeneratorCommand to runReentrant. hasNext casts the result to Boolean, so it throws if that
 * result is null or of another type.
 */
package generator;

import Mi.a_2;

import app.executor.AbstractSettingsHolder;

import java.util.Iterator;

public final class GeneratorIterator extends AbstractSettingsHolder implements Iterator, a_2 {
    public GeneratorIterator(Object value) {
        super(value);
    }

    @Override
    public final boolean hasNext() {
        return (Boolean) runReentrant(GeneratorCommand.HAS_NEXT);
    }

    @Override
    public final Object next() {
        return runReentrant(GeneratorCommand.NEXT);
    }

    @Override
    public final void remove() {
        runReentrant(GeneratorCommand.REMOVE);
    }
}
