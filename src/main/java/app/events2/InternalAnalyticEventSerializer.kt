/*
 * Builds the polymorphic serializer for the sealed Event hierarchy by pairing fourteen subclasses
 * with their companion serializers. When encoding, kotlinx.serialization picks the serializer from
 * the value's runtime class. When decoding, it picks it from the discriminator, which it matches
 * against each subclass descriptor's serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.events2

import app.bridge2.DiscriminatorAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object InternalAnalyticEventSerializer {

    /**
     * Each call creates a new serializer instance. The two arrays are matched by position, so a
     * new event class must be added at the same index in both. The constructor rejects arrays of
     * unequal length, and a shifted entry would pair a class with the wrong serializer. The
     * DiscriminatorAnnotation is placed in the sealed descriptor's annotations, where format code
     * can read it.
     */
    fun serializer(): KSerializer<Event> = SealedClassSerializer(
        serialName = "com.zentenix.fashionsdk.internal.analytic.model.InternalAnalyticEvent",
        baseClass = Event::class,
        subclasses = arrayOf(
            ErrorEvent::class,
            ExitEvent::class,
            OnboardingEvent::class,
            PageEvent2::class,
            FeedbackEvent::class,
            HistoryEvent::class,
            PickerEvent::class,
            ResultsEvent::class,
            TryOnEvent::class,
            SessionEvent::class,
            ShareEvent::class,
            StartTryOnProcessEvent::class,
            SuccessEvent::class,
            TerminateEvent::class,
        ),
        subclassSerializers = arrayOf(
            ErrorEvent.Companion.serializer(),
            ExitEvent.Companion.serializer(),
            OnboardingEvent.Companion.serializer(),
            PageEvent2.Companion.serializer(),
            FeedbackEvent.Companion.serializer(),
            HistoryEvent.Companion.serializer(),
            PickerEvent.Companion.serializer(),
            ResultsEvent.Companion.serializer(),
            TryOnEvent.Companion.serializer(),
            SessionEvent.Companion.serializer(),
            ShareEvent.Companion.serializer(),
            StartTryOnProcessEvent.Companion.serializer(),
            SuccessEvent.Companion.serializer(),
            TerminateEvent.Companion.serializer(),
        ),
        classAnnotations = arrayOf(DiscriminatorAnnotation(12)),
    )
}
