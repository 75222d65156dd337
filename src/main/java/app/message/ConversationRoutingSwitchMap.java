/*
 * Maps each ConversationRoutingType ordinal to a fixed case label from 1 to 3, so switches keep
 * picking the right branch if the constants are reordered.
 */
package app.message;

public abstract class ConversationRoutingSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count; any constant not assigned below keeps label 0.
        int[] iArr = new int[ConversationRoutingType.values().length];
        iArr[ConversationRoutingType.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        iArr[ConversationRoutingType.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        iArr[ConversationRoutingType.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
    }
}
