package app.events2

import app.bridge2.DiscriminatorAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object InternalAnalyticEventSerializer {

    /**
     * The two arrays are paired by position, so the n-th event class is encoded with the n-th
     * serializer. Adding, removing or reordering an event must change both lists together.
     * SealedClassSerializer throws if the lengths differ or two subclasses share a serial name.
     */
    fun serializer(): KSerializer<Event> = SealedClassSerializer(
        serialName = "com.zentenix.fashionsdk.internal.analytic.model.InternalAnalyticEvent",
        baseClass = Event::class,
        subclasses = arrayOf(
            ConfigureEvent::class,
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
            ConfigureEvent.serializer(),
            ErrorEvent.serializer(),
            ExitEvent.serializer(),
            OnboardingEvent.serializer(),
            PageEvent2.serializer(),
            FeedbackEvent.serializer(),
            HistoryEvent.serializer(),
            PickerEvent.serializer(),
            ResultsEvent.serializer(),
            TryOnEvent.serializer(),
            SessionEvent.serializer(),
            ShareEvent.serializer(),
            StartTryOnProcessEvent.serializer(),
            SuccessEvent.serializer(),
            TerminateEvent.serializer(),
        ),
        classAnnotations = arrayOf(DiscriminatorAnnotation(12)),
    )
}
