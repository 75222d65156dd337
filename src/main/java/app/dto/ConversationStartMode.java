/*
 * A serializable enum with two constants; its serializer comes from a FontStyleValue factory and
 * is cached for ConversationStartModeCompanion to read.
 */
package app.dto;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

@Serializable
public enum ConversationStartMode {
    CONVERSATION_START,
    PROACTIVE;


    private static final EnumEntries<ConversationStartMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ConversationStartMode> getEntries() {
        return entries;
    }

    public static final ConversationStartModeCompanion Companion = new ConversationStartModeCompanion();
	/**
	 * The factory runs on first getValue; PUBLICATION lets racing threads each build one, but only
	 * the first stored value is kept.
	 */
	static final Lazy cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FontStyleValue.conversationStartModeSerializerFactory);
}
