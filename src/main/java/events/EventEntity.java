package events;

/** A row of the onboarding checker. */
public final class EventEntity {
}
