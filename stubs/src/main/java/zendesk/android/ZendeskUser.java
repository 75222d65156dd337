// Stand-in (stubs/): written from the app's callers.
package zendesk.android;

/** Stand-in (stubs/): the user that a JWT logged in, as the messaging server answered it. */
public final class ZendeskUser {
    private final String id;
    private final String externalId;

    public ZendeskUser(String id, String externalId) {
        this.id = id;
        this.externalId = externalId;
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }
}
