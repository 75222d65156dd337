// Stand-in (stubs/): written from the app's callers.
package zendesk.android;

/**
 * Stand-in (stubs/): the conversation kit that the facade drives. The kit's logic is the app's
 * (stubs compile before the app), so the app hands it in through {@link Zendesk#setConversationKit}.
 */
public interface ConversationKit {
    /** Sets the kit up for the app and integration that initialising found at {@code baseUrl}. */
    void configure(String baseUrl, String appId, String integrationId);

    /** Logs the user of this JWT in; called off the main thread. */
    ZendeskUser loginUser(String jwt) throws Exception;

    /** Logs the user out; called off the main thread. */
    void logoutUser() throws Exception;
}
