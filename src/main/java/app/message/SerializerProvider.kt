/*
 * Maps a small integer index to a lambda that builds a kotlinx.serialization serializer for one
 * enum or sealed model type, and exposes one such lambda per index as a top-level static field.
 * Enum types get serializers from the library's enum factory functions, and the annotated variant
 * supplies an explicit serial name per entry. Sealed bases get a SealedClassSerializer that pairs
 * each subclass with its serializer. The lambdas are created once, when the file's class is
 * initialized, but every call to one constructs a new serializer. The file-level suppression and
 * opt-in let this code call library functions outside the public API.
 */
@file:JvmName("SerializerProvider")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.message

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Builds the serializer for one of the conversation model types, selected by index.
internal fun SerializerProvider(id: Int): () -> KSerializer<*> = when (id) {
    // The arrays are read alongside values() by position: names[i] is the serial name of
    // values()[i], so the single entry gives AuthorKind's first constant the name "AI".
    0 -> { ->
        createAnnotatedEnumSerializer<AuthorKind>(
            serialName = "zendesk.conversationkit.android.model.AuthorSubtype",
            values = AuthorKind.values(),
            names = arrayOf("AI"),
            entryAnnotations = arrayOf(null),
            classAnnotations = null
        )
    }
    // ParticipantRole's first constant is written as "appUser" and its second as "appMaker", so
    // reordering the enum constants changes which string each one maps to.
    1 -> { ->
        createAnnotatedEnumSerializer<ParticipantRole>(
            serialName = "zendesk.conversationkit.android.model.AuthorType",
            values = ParticipantRole.values(),
            names = arrayOf("appUser", "appMaker"),
            entryAnnotations = arrayOf(null, null),
            classAnnotations = null
        )
    }
    // Unlike the other branches, this one returns an existing shared instance instead of
    // constructing a serializer.
    2 -> { ->
        HandoverStatusSerializer.INSTANCE
    }
    3 -> { ->
        createAnnotatedEnumSerializer<ActivityState>(
            serialName = "zendesk.conversationkit.android.model.ConversationStatus",
            values = ActivityState.values(),
            names = arrayOf("active", "idle"),
            entryAnnotations = arrayOf(null, null),
            classAnnotations = null
        )
    }
    4 -> { ->
        createAnnotatedEnumSerializer<ConversationType>(
            serialName = "zendesk.conversationkit.android.model.ConversationType",
            values = ConversationType.values(),
            names = arrayOf("personal", "sdkGroup"),
            entryAnnotations = arrayOf(null, null),
            classAnnotations = null
        )
    }
    // subclasses and subclassSerializers pair up by position, so TextField is handled by
    // TextField.serializer(); a new subclass needs an entry in the same slot of both arrays.
    5 -> { ->
        SealedClassSerializer<Field>(
            serialName = "zendesk.conversationkit.android.model.Field",
            baseClass = Field::class,
            subclasses = arrayOf(TextField::class, ChoiceField::class, NumberField::class),
            subclassSerializers = arrayOf(TextField.serializer(), ChoiceField.serializer(), NumberField.serializer())
        )
    }
    // The simple enum factory takes no names, so constants are written under their own Kotlin
    // names, and renaming a constant changes the serialized form.
    6 -> { ->
        createSimpleEnumSerializer<InputType>(
            serialName = "zendesk.conversationkit.android.model.FieldType",
            values = InputType.values()
        )
    }
    // The subclass is picked by its serial name: "postback" selects Postback, which sits in the
    // fourth slot of both arrays and is paired with Postback.serializer().
    7 -> { ->
        SealedClassSerializer<Action2>(
            serialName = "zendesk.conversationkit.android.model.MessageAction",
            baseClass = Action2::class,
            subclasses = arrayOf(Buy::class, Link::class, LocationRequest::class, Postback::class, Reply::class, ShareAction::class, WebView2::class),
            subclassSerializers = arrayOf(
                Buy.serializer(), Link.serializer(),
                LocationRequest.serializer(), Postback.serializer(), Reply.serializer(), ShareAction.serializer(), WebView2.serializer()
            )
        )
    }
    8 -> { ->
        createSimpleEnumSerializer<OfferStatus>(
            serialName = "zendesk.conversationkit.android.model.MessageActionBuyState",
            values = OfferStatus.values()
        )
    }
    9 -> { ->
        createSimpleEnumSerializer<PanelSize>(
            serialName = "zendesk.conversationkit.android.model.MessageActionSize",
            values = PanelSize.values()
        )
    }
    10 -> { ->
        createSimpleEnumSerializer<ActionType>(
            serialName = "zendesk.conversationkit.android.model.MessageActionType",
            values = ActionType.values()
        )
    }
    // Eight content subclasses are registered in matching order, and Unsupported is listed like
    // any other entry with its own generated serializer.
    11 -> { ->
        SealedClassSerializer<CapabilityState>(
            serialName = "zendesk.conversationkit.android.model.MessageContent",
            baseClass = CapabilityState::class,
            subclasses = arrayOf(
                TextContent::class,
                ImageContent::class,
                FileContent::class,
                VideoContent::class,
                LocationContent::class,
                CarouselContent::class,
                FormContent::class,
                Unsupported::class
            ),
            subclassSerializers = arrayOf(
                TextContent.serializer(),
                ImageContent.serializer(),
                FileContent.serializer(),
                VideoContent.serializer(),
                LocationContent.serializer(),
                CarouselContent.serializer(),
                FormContent.serializer(),
                Unsupported.serializer()
            )
        )
    }
    12 -> { ->
        createSimpleEnumSerializer<ViewSize>(
            serialName = "zendesk.conversationkit.android.model.MessageItemSize",
            values = ViewSize.values()
        )
    }
    // FailedResult is paired with the FailedSerializer object instead of a generated serializer(),
    // so its encoded form is whatever that object defines.
    13 -> { ->
        SealedClassSerializer<MessageRecord>(
            serialName = "zendesk.conversationkit.android.model.MessageStatus",
            baseClass = MessageRecord::class,
            subclasses = arrayOf(FailedResult::class, PendingStatus::class, SentStatus::class),
            subclassSerializers = arrayOf(FailedSerializer, PendingStatus.serializer(), SentStatus.serializer())
        )
    }
    14 -> { ->
        createSimpleEnumSerializer<ErrorKind>(
            serialName = "zendesk.conversationkit.android.model.MessageStatus.Failure",
            values = ErrorKind.values()
        )
    }
    15 -> { ->
        createSimpleEnumSerializer<MessageStatus>(
            serialName = "zendesk.conversationkit.android.model.MessageStatus.StatusType",
            values = MessageStatus.values()
        )
    }
    else -> { ->
        createSimpleEnumSerializer<MessageType>(
            serialName = "zendesk.conversationkit.android.model.MessageType",
            values = MessageType.values()
        )
    }
}

// The Java enums and bases read their serializer factories as these static fields.
@JvmField internal val authorSubtypeSerializer = SerializerProvider(0)
/**
 * Each field holds the factory lambda, not a serializer, so callers invoke it to get one; every
 * index must stay in step with its branch in the when above.
 */
@JvmField internal val authorTypeSerializer = SerializerProvider(1)
/**
 * Index 2 is the branch that returns HandoverStatusSerializer.INSTANCE.
 */
@JvmField internal val objectSerializer = SerializerProvider(2)
@JvmField internal val conversationStatusSerializer = SerializerProvider(3)
@JvmField internal val conversationTypeSerializer = SerializerProvider(4)
@JvmField internal val fieldSerializer = SerializerProvider(5)
@JvmField internal val fieldTypeSerializer = SerializerProvider(6)
@JvmField internal val messageActionSerializer = SerializerProvider(7)
@JvmField internal val messageActionBuyStateSerializer = SerializerProvider(8)
@JvmField internal val messageActionSizeSerializer = SerializerProvider(9)
@JvmField internal val messageActionTypeSerializer = SerializerProvider(10)
@JvmField internal val messageContentSerializer = SerializerProvider(11)
@JvmField internal val messageItemSizeSerializer = SerializerProvider(12)
@JvmField internal val messageStatusSerializer = SerializerProvider(13)
@JvmField internal val messageStatusFailureSerializer = SerializerProvider(14)
@JvmField internal val messageStatusTypeSerializer = SerializerProvider(15)
/**
 * Index 16 has no explicit branch, so it falls to else and builds the MessageType serializer, as
 * any unmatched index would.
 */
@JvmField internal val messageTypeSerializer = SerializerProvider(16)
