// Stand-in (stubs/): written from the app's callers.
package options

/** Stand-in (stubs/): the options of a listener, which the sources only pass. */
interface ListenerOptions
