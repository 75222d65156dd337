// Stand-in (stubs/): written from the app's callers.
package events

/** Stand-in (stubs/): an event to post, which the sources only hand on. */
interface EventTrigger
