/*
 * Declares the analytics enums. Each has a fully qualified serial name, and each constant has a
 * camelCase serial name that is written and accepted in place of the Kotlin constant name.
 * EventData adds no members to Event.
 */
package app.events2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An analytics event's data: the analytics event under another name. */
interface EventData : Event

/**
 * Decoding a string outside these five serial names fails rather than falling back to a default.
 */
@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsTryOnEventType")
enum class TryOnEventType {
    @SerialName("photoUploaded") PHOTO_UPLOADED,
    @SerialName("tryOnStarted") TRY_ON_STARTED,
    @SerialName("tryOnFinished") TRY_ON_FINISHED,
    @SerialName("tryOnAborted") TRY_ON_ABORTED,
    @SerialName("tryOnError") TRY_ON_ERROR,
}

/**
 * Serial names are encoded, not ordinals, so reordering constants leaves the output unchanged,
 * while changing a serial name changes it.
 */
@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticPageId")
enum class PageType {
    /**
     * These strings, such as howItWorks, are what SuccessEvent's pageId and FeedbackEvent's page
     * element carry.
     */
    @SerialName("welcome") WELCOME,
    @SerialName("howItWorks") HOW_IT_WORKS,
    @SerialName("bestResults") BEST_RESULTS,
    @SerialName("consent") CONSENT,
    @SerialName("imagePicker") IMAGE_PICKER,
    @SerialName("loading") LOADING,
    @SerialName("results") RESULTS,
    @SerialName("history") HISTORY,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticOnboardingEventType")
enum class OnboardingStep {
    @SerialName("welcomeStartClicked") WELCOME_START_CLICKED,
    @SerialName("consentGiven") CONSENT_GIVEN,
    @SerialName("onboardingFinished") ONBOARDING_FINISHED,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsFeedbackEventType")
enum class FeedbackType {
    @SerialName("positive") POSITIVE,
    @SerialName("negative") NEGATIVE,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsHistoryEventType")
enum class HistoryEventName {
    @SerialName("generatedImageShared") GENERATED_IMAGE_SHARED,
    @SerialName("generatedImageDeleted") GENERATED_IMAGE_DELETED,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsPickerEventType")
enum class AnalyticsEvent2 {
    @SerialName("cameraOpened") CAMERA_OPENED,
    @SerialName("newPhotoTaken") NEW_PHOTO_TAKEN,
    @SerialName("photoGalleryOpened") PHOTO_GALLERY_OPENED,
    @SerialName("galleryPhotoSelected") GALLERY_PHOTO_SELECTED,
    @SerialName("uploadsHistoryOpened") UPLOADS_HISTORY_OPENED,
    @SerialName("uploadedPhotoSelected") UPLOADED_PHOTO_SELECTED,
    @SerialName("uploadedPhotoDeleted") UPLOADED_PHOTO_DELETED,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsResultsEventType")
enum class EventType {
    @SerialName("resultShared") RESULT_SHARED,
    @SerialName("productAddToWishlist") PRODUCT_ADD_TO_WISHLIST,
    @SerialName("productAddToCart") PRODUCT_ADD_TO_CART,
    @SerialName("pickOtherPhoto") PICK_OTHER_PHOTO,
}

/**
 * The qualified name places these values under ConfigureEvent. Only apiKey and jwt decode.
 */
@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ConfigureEvent.AuthenticationType")
enum class ConfigureSettings {
    @SerialName("apiKey") API_KEY,
    @SerialName("jwt") JWT,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ConfigureEvent.SDKMode")
enum class EventConfig {
    @SerialName("fullScreen") FULL_SCREEN,
    @SerialName("bottomSheet") BOTTOM_SHEET,
    @SerialName("pageSheet") PAGE_SHEET,
}

/**
 * These are the same seven serial names as ErrorType in the error model, but here the aborted and
 * timeout constants have no FAILED suffix in Kotlin either.
 */
@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ErrorEvent.ErrorType")
enum class ErrorDetail {
    @SerialName("preparePhotoFailed") PREPARE_PHOTO_FAILED,
    @SerialName("uploadPhotoFailed") UPLOAD_PHOTO_FAILED,
    @SerialName("startOperationFailed") START_OPERATION_FAILED,
    @SerialName("operationFailed") OPERATION_FAILED,
    @SerialName("operationAborted") OPERATION_ABORTED,
    @SerialName("operationTimeout") OPERATION_TIMEOUT,
    @SerialName("downloadResultFailed") DOWNLOAD_RESULT_FAILED,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.SessionEvent.FlowType")
enum class SessionFlow {
    /**
     * This HISTORY shares the serial name history with PageType.HISTORY, but the two are separate
     * types decoded by separate serializers.
     */
    @SerialName("tryOn") TRY_ON,
    @SerialName("history") HISTORY,
}

@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.ShareEvent.ShareResult")
enum class ShareResult {
    /**
     * canceled has one l, so the input spelling cancelled does not match.
     */
    @SerialName("succeeded") SUCCEEDED,
    @SerialName("canceled") CANCELED,
    @SerialName("failed") FAILED,
}

/**
 * The qualified name places these origins under StartTryOnEvent. Each constant's serial name is
 * the camelCase form of its Kotlin name.
 */
@Serializable
@SerialName("com.zentenix.fashionsdk.internal.analytic.model.StartTryOnEvent.TryOnOrigin")
enum class TryOnDetails {
    @SerialName("selectedPhoto") SELECTED_PHOTO,
    @SerialName("tryOnButton") TRY_ON_BUTTON,
    @SerialName("retakeButton") RETAKE_BUTTON,
    @SerialName("retryNotification") RETRY_NOTIFICATION,
}
