// Stand-in (stubs/): written from the app's callers.
package ids

/** Stand-in (stubs/): a generator of ids, which the sources only create. */
class IdGenerator
