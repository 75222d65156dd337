/*
 * Single-method lookup returning a long offset for the given layout info and integer index.
 */
package render;

public interface IndexedOffsetProvider {
    long getOffset(LayoutInfo layoutInfo, int i);
}
