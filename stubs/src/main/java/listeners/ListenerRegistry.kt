// Stand-in (stubs/): written from the app's callers.
package listeners

/** Stand-in (stubs/): a registry of listeners, which the sources only hold. */
interface ListenerRegistry
