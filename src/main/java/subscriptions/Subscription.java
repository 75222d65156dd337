package subscriptions;

/** A stored subscription: its id. */
public final class Subscription {
    public final String subscriptionId;

    public Subscription(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
