package app.events2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An analytics event's data. */
interface EventData

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsTryOnEventType")
enum class TryOnEventType {
    @SerialName("photoUploaded") PHOTO_UPLOADED,
    @SerialName("tryOnStarted") TRY_ON_STARTED,
    @SerialName("tryOnFinished") TRY_ON_FINISHED,
    @SerialName("tryOnAborted") TRY_ON_ABORTED,
    @SerialName("tryOnError") TRY_ON_ERROR,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticPageId")
enum class PageType {
    @SerialName("welcome") WELCOME,
    @SerialName("howItWorks") HOW_IT_WORKS,
    @SerialName("bestResults") BEST_RESULTS,
    @SerialName("consent") CONSENT,
    @SerialName("imagePicker") IMAGE_PICKER,
    @SerialName("loading") LOADING,
    @SerialName("results") RESULTS,
    @SerialName("history") HISTORY,
}
