// Stand-in (stubs/): written from the app's callers.
package listeners;

/** Stand-in (stubs/): the engine's listener on its locale owner (kind 8), set on the channel holder. */
public final class LocaleListener {
    public final Object owner;
    public final int kind;

    public LocaleListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
