/*
 * Marker subtype of Event, declaring no members; ExitEvent and OnboardingEvent implement it.
 */
package app.events2;

public interface PageEvent extends Event {
}
