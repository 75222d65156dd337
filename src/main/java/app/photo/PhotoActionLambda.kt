/*
 * Packs eleven UI actions for the photo screens into one Action2 object: kind picks the branch
 * that invoke runs, and first, second and third carry that branch's inputs, which are cast back to
 * the types the branch expects. Most branches read or update the shared MainState, record an
 * analytics event, and then open the gallery, navigate or post a document. Every branch returns
 * UnitValue.INSTANCE.
 */
package app.photo

import functions.Action2
import app.actions.MainState
import app.actions.StateHelpers
import activityresult.ResultLauncher
import app.analytics.AnalyticsTracker
import callbacks.ScreenCallbacks
import choice.ImageSelection
import app.consent.ui.SwitchingFunction
import app.events2.AnalyticsEvent2
import app.events2.EventType
import app.events2.FeedbackEvent
import app.events2.FeedbackType
import app.events2.HistoryEvent
import app.events2.HistoryEventName
import app.events2.PageType
import feedback.FeedbackHelper
import app.imaging.ShareManager
import operation.model.GeneratedOperationUIModel
import app.model2.ExceptionUtils
import app.onboarding.ConsentSubmitCoroutine
import app.onboarding.OnboardingState
import picker.ImagePickerState
import picktype.GalleryImageType
import pickrequest.PickRequest
import reset.ClearRequest
import reset.DeleteRequest
import reset.ProductSelection
import reset.ResetRequests
import review.ReviewHost
import selection.SelectionState
import sharing.ShareSettings
import app.state.MutableIntState
import app.util2.AppUtils as AppUtilsGroup
import app.util3.CommonUtils
import util4.PickedImage
import app.util4.SyncDocument
import app.util4.SyncItem
import app.util5.CollectionUtils
import app.util5.CollectionsKt
import lang.UnitValue
import kotlinx.coroutines.launch
import android.content.Context

class PhotoActionLambda : Action2 {
    /**
     * Selects the branch: values 0 to 9 each have their own branch, and any other value runs the
     * else branch that handles a picked image.
     */
    val kind: Int
    /**
     * first, second and third are untyped, so a value of the wrong type only shows up as a
     * ClassCastException when invoke runs that kind's branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    private constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 8: first is the counter read in that branch, second is the action run when the
     * counter is zero, and third is the state whose navigator is used otherwise.
     */
    constructor(first: MutableIntState, second: Action2, third: MainState) : this(8, first, second, third)

    /**
     * The parameter order differs from the private constructor (third comes before second, and
     * kind is last), so the arguments are reordered before delegating.
     */
    constructor(first: Any?, third: MainState, second: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Takes the same four values with third first; callers must pass them in this order, or the
     * casts in invoke fail.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second, third)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Logs the event with the request's page before the picker is launched for gallery
                // images.
                val page = (first as ClearRequest).page
                ExceptionUtils.logEvent(third as MainState, AnalyticsEvent2.PHOTO_GALLERY_OPENED, page)
                val mediaType = GalleryImageType.INSTANCE
                val request = PickRequest()
                request.mediaType = mediaType
                (second as ResultLauncher).launch(request)
                return UnitValue.INSTANCE
            }
            1 -> {
                // The wishlist event carries the id of the operation in second, but the callback
                // receives the current value of state.selectedOperation.
                val page = (first as ProductSelection).page
                val operation = second as GeneratedOperationUIModel
                val state = third as MainState
                CommonUtils.sendEvent(state, EventType.PRODUCT_ADD_TO_WISHLIST, page, operation.id)
                state.productActions.onAddToWishlist.invoke(state.selectedOperation.getValue())
                return UnitValue.INSTANCE
            }
            2 -> {
                val context = first as Context
                val shareManager = ShareManager(context)
                val state = third as MainState
                // Collects the image of every history item; collectionSizeOrDefault supplies the
                // list's initial capacity, with 10 passed as the fallback.
                val iterable = state.historyItems.current() as Iterable<*>
                val size = CollectionsKt.collectionSizeOrDefault(iterable, 10)
                val list = ArrayList<Any?>(size)
                for (item in iterable as Iterable<SyncItem>) {
                    list.add(item.image)
                }
                // Runs after the image list is built and before selectedOperation is read for the
                // event and the share call.
                StateHelpers.refreshSelectedImage(state)
                val event = HistoryEvent(HistoryEventName.GENERATED_IMAGE_SHARED, (state.selectedOperation.getValue() as GeneratedOperationUIModel).id)
                (state.analytics as AnalyticsTracker).trackEvent(event)
                // Shares the collected images from the history page, tagged with the selected
                // operation's id, to the target held in second.
                shareManager.share(null, PageType.HISTORY, (state.selectedOperation.getValue() as GeneratedOperationUIModel).id, list, (second as ShareSettings).shareTarget)
                return UnitValue.INSTANCE
            }
            3 -> {
                // Runs first when everything is selected, and second in any other selection state.
                if ((third as SelectionState) == SelectionState.ALL_IS_SELECTED) {
                    (first as Action2).invoke()
                } else {
                    (second as Action2).invoke()
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val onboarding = first as OnboardingState
                val scope = onboarding.scope
                val state = third as MainState
                val screenCallbacks = second as ScreenCallbacks
                // The consent submit runs as a coroutine in the onboarding scope, so this branch
                // returns before the submit finishes.
                scope.launch(block = ConsentSubmitCoroutine(onboarding, state, screenCallbacks, null))
                return UnitValue.INSTANCE
            }
            5 -> {
                (first as Action2).invoke()
                (third as MainState).documents.post(second as SyncDocument)
                return UnitValue.INSTANCE
            }
            6 -> {
                val state = third as MainState
                val value = state.selectedOperation.getValue() as GeneratedOperationUIModel
                // Tracks positive feedback for the selected operation before the review host is
                // notified and the document is posted.
                val event = FeedbackEvent(FeedbackType.POSITIVE, null, null, value.id)
                (state.analytics as AnalyticsTracker).trackEvent(event)
                FeedbackHelper.onPositive(first as ReviewHost)
                val document = second as SyncDocument
                state.documents.post(document)
                return UnitValue.INSTANCE
            }
            7 -> {
                val operationId = (first as GeneratedOperationUIModel).id
                val state = third as MainState
                CommonUtils.sendEvent(state, EventType.PICK_OTHER_PHOTO, PageType.RESULTS, operationId)
                // A counter of 1 or less, such as 0 or 1, navigates to a ClearRequest for the
                // results page; a counter of 2 or more navigates to ResetRequests.none.
                val destination = if (((second as MutableIntState).getValue() as Number).toInt() <= 1) ClearRequest(PageType.RESULTS) else ResetRequests.none
                state.navigator.navigate(destination)
                return UnitValue.INSTANCE
            }
            8 -> {
                // With a counter of 0 the action in second runs; any other value, such as 3,
                // navigates to ResetRequests.none instead.
                if (((first as MutableIntState).getValue() as Number).toInt() == 0) {
                    (second as Action2).invoke()
                } else {
                    (third as MainState).navigator.navigate(ResetRequests.none)
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                val index = (first as DeleteRequest).index
                // Sends the counter as decimal text (4 becomes "4") together with the delete
                // request's index, then goes back.
                val value = ((second as MutableIntState).getValue() as Number).toInt().toString()
                val state = third as MainState
                AppUtilsGroup.sendNegativeEvent(state, index, value)
                state.navigator.back()
                return UnitValue.INSTANCE
            }
            else -> {
                // Runs for every kind outside 0 to 9.
                val state = third as MainState
                ExceptionUtils.logEvent(state, AnalyticsEvent2.UPLOADED_PHOTO_SELECTED, PageType.IMAGE_PICKER)
                val pickerState = first as ImagePickerState
                // Only the first picked image is passed on; with no image or no listener, the
                // selection callback is skipped but the rest of the branch still runs.
                val picked = CollectionUtils.firstOrNull(pickerState.images) as PickedImage?
                if (picked != null) {
                    val listener = (second as ScreenCallbacks).selectionListener
                    if (listener != null) {
                        val onSelected = listener.onSelected as SwitchingFunction
                        onSelected.invoke(ImageSelection(picked.id, picked.path))
                    }
                }
                // Remembers the picker state and sets photoPicked to true before navigating back,
                // whether or not an image was found.
                StateHelpers.rememberPickerState(state, pickerState)
                state.photoPicked.setValue(true)
                state.navigator.back()
                return UnitValue.INSTANCE
            }
        }
    }
}
