/*
 * Converts consent UI responses and translated text into app types, draws a retry section, wraps
 * Android views into rows, and parses Gson objects into model types. Each parser reads named keys.
 * A required key that is absent makes get return null, and the following call then throws
 * NullPointerException. Each parser rethrows IllegalStateException, NumberFormatException and
 * NullPointerException as JsonParseException naming the target type. Some parsers also copy every
 * non-reserved key into additionalProperties. toFailure wraps a throwable in yi.n_2, and
 * throwIfFailed later rethrows the wrapped value's a field.
 */
package app.model2

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.loading.renderLoadingButton
import app.button.size.getButton
import app.button.viewButtonStyle
import app.consent.mediation.ConsentInteraction
import app.consent.mediation.ConsentResult
import app.dto.TranslatedText
import app.viewmodel.Strings
import app.i18n.lang.EnglishStrings
import app.i18n.lang.RussianStrings
import app.i18n.lang.TurkishStrings
import app.layout3.LocalizedText
import app.telemetry.Telemetry
import app.util5.parseCellular
import app.util5.parseEventConfiguration
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.usercentrics.sdk.UsercentricsUserInteraction
import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.components.UCTextView
import compose.locals.LocalState
import compose.locals.LocalStrings
import compose.theme.LocalCache

/**
 * Maps the four interaction values one to one. Because the when is an exhaustive expression, a new
 * value in the SDK enum stops compilation until it is mapped here. Consents and controllerId pass
 * through unchanged.
 */
fun PredefinedUIResponse.toConsentState(): ConsentResult {
    val type =
        when (this.userInteraction) {
            UsercentricsUserInteraction.ACCEPT_ALL -> ConsentInteraction.ACCEPT_ALL
            UsercentricsUserInteraction.DENY_ALL -> ConsentInteraction.DENY_ALL
            UsercentricsUserInteraction.GRANULAR -> ConsentInteraction.GRANULAR
            UsercentricsUserInteraction.NO_INTERACTION -> ConsentInteraction.NO_INTERACTION
        }
    val consents = this.consents
    val controllerId = this.controllerId
    return ConsentResult(type, consents, controllerId)
}
/**
 * Copies the English, Russian and Turkish fields into en, ru and tr.
 */
fun TranslatedText.toTexts(): LocalizedText =
    LocalizedText(
        en = english,
        ru = russian,
        tr = turkish,
    )
/**
 * Picks the field by the runtime type of the Strings object. Any other Strings implementation
 * yields null, so callers need a fallback.
 */
fun LocalizedText.pickLocalizedString(language: Strings): String? =
    when (language) {
        is EnglishStrings -> this.en
        is RussianStrings -> this.ru
        is TurkishStrings -> this.tr
        else -> null
    }
@Composable
fun ColumnScope.RenderSection(
    message: String,
) {
    val data = LocalState.current
    val cacheHolder = LocalCache.current
    val currentLang = LocalStrings.current
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    SectionHeader()
    Spacer(modifier = Modifier.height(30.dp))
    Text(
        text = message,
        modifier = modifier,
        color = cacheHolder.colors.text,
        textAlign = TextAlign.Start,
        style = cacheHolder.typography.body,
    )
    Spacer(modifier = Modifier.height(32.dp))
    renderLoadingButton(
        modifier = modifier,
        localized = currentLang.actionButtonText(),
        style = cacheHolder.viewButtonStyle(),
        responsive = getButton(),
        onClick = { data.retry() },
    )
}

// Wraps the views into horizontal rows, starting a new row when the next view would exceed the screen width.
fun renderFlowLayout(
    context: Context,
    typedList: ArrayList<View>,
    margin: Int,
): LinearLayout {
    // Used only to measure UCTextView text at that view's own text size.
    val textPaint = Paint()
    // Uses the whole display width in pixels, whatever the width of the container that will hold
    // the layout.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // Each view's estimate counts the margin twice. For example, a margin of 8 adds 16 px per
    // view.
    val item_h_margin = margin * 2 // = margin + margin

    val mainLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

    var rowLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    var currentWidth = 0f

    for (url in typedList) {
        val urlTw: Float
        if (url is UCTextView) {
            textPaint.textSize = url.textSize
            urlTw = textPaint.measureText(url.text.toString())
        } else {
            // Other views use measuredWidth, which stays 0 until the view has been measured.
            urlTw = url.measuredWidth.toFloat()
        }
        val estimatedWidth = urlTw + item_h_margin

        // With screenWidth 1080 and margin 8, two 500 px texts count 516 + 516 = 1032 and share a
        // row. A third 100 px text would reach 1032 + 116 = 1148 and starts a new row. A view
        // wider than the screen meets this test even at currentWidth 0, so the row added here can
        // be empty.
        if (currentWidth + estimatedWidth > screenWidth) {
            mainLayout.addView(rowLayout)

            rowLayout =
                LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            currentWidth = 0f
        }

        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 0
                marginEnd = margin
            }
        // Each view must not already have a parent, or addView throws IllegalStateException.
        rowLayout.addView(url, params)
        currentWidth += estimatedWidth
    }

    // The last row is added only if it holds views, so an empty list returns a vertical layout
    // with no children.
    if (rowLayout.childCount > 0) {
        mainLayout.addView(rowLayout)
    }

    return mainLayout
}
/**
 * Every field is optional. additionalProperties keeps each key not in User.reservedKeys, with its
 * JsonElement value.
 */
fun parseUser(jsonObject: JsonObject): User =
    try {
        User(
            id = jsonObject.get("id")?.asString,
            name = jsonObject.get("name")?.asString,
            email = jsonObject.get("email")?.asString,
            anonymousId = jsonObject.get("anonymous_id")?.asString,
            additionalProperties =
                jsonObject.entrySet().filter { (name, _) -> User.reservedKeys.none { it == name } }
                    .associate { (name, value) ->
                        name to value
                    },
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    }
fun parseEventDd(jsonObject: JsonObject): EventDd =
    try {
        // format_version is required. If it is missing, get returns null and asLong throws
        // NullPointerException.
        val formatVersion = jsonObject.get("format_version").asLong
        val session = jsonObject.get("session")?.let { parseEventSession(it.asJsonObject) }
        val configuration = jsonObject.get("configuration")?.let { parseEventConfiguration(it.asJsonObject) }
        val browserSdkVersion = jsonObject.get("browser_sdk_version")?.asString
        val discarded = jsonObject.get("discarded")?.asBoolean
        // The check runs after the nested objects are parsed, so their errors surface first. A
        // version other than 2 throws IllegalStateException, which is rethrown below. The version
        // itself is not stored in EventDd.
        check(formatVersion == 2L)
        EventDd(session, configuration, browserSdkVersion, discarded)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }
fun parseTelemetry(jsonObject: JsonObject): Telemetry =
    try {
        val device = jsonObject.get("device")?.let { parseDevice(it.asJsonObject) }
        val os = jsonObject.get("os")?.let { parseOs(it.asJsonObject) }
        val type = jsonObject.get("type")?.asString
        // status and message are required. device, os and type may be absent.
        val status = jsonObject.get("status").asString
        val message = jsonObject.get("message").asString
        val additionalProperties =
            jsonObject.entrySet().filter { (name, _) -> Telemetry.reservedKeys.none { it == name } }
                .associate { (name, value) ->
                    name to value
                }
        // type may be absent or "log", and status must be "debug". Neither value is kept in the
        // result.
        check(type == null || type == "log")
        check(status == "debug")
        Telemetry(device, os, message, additionalProperties)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    }
fun parseDisplay(jsonObject: JsonObject): Display =
    try {
        // Both parts are optional. Each present part must be a JSON object, or asJsonObject throws
        // IllegalStateException.
        Display(
            viewport = jsonObject.get("viewport")?.let { parseViewport(it.asJsonObject) },
            scroll = jsonObject.get("scroll")?.let { parseScroll(it.asJsonObject) },
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Display", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Display", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Display", e)
    }
fun parseScroll(jsonObject: JsonObject): Scroll =
    try {
        // All four keys are required. asNumber keeps each value as a Number without converting it
        // to a fixed type.
        Scroll(
            maxDepth = jsonObject.get("max_depth").asNumber,
            maxDepthScrollTop = jsonObject.get("max_depth_scroll_top").asNumber,
            maxScrollHeight = jsonObject.get("max_scroll_height").asNumber,
            maxScrollHeightTime = jsonObject.get("max_scroll_height_time").asNumber,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Scroll", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Scroll", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Scroll", e)
    }
fun parseConnectivity(jsonObject: JsonObject): ConnectivityInfo =
    try {
        // status is required and must equal some ConnectivityStatus jsonValue. first throws
        // NoSuchElementException for an unknown value, and only this parser also catches that
        // exception.
        val statusValue = jsonObject.get("status").asString
        ConnectivityInfo(
            status = ConnectivityStatus.values().first { it.jsonValue == statusValue },
            interfaces =
                jsonObject.get("interfaces")?.asJsonArray
                    ?.map { e ->
                        val jsonPrimitive: String = e.asString
                        // Every interfaces element must match a ConnectivityInterface jsonValue.
                        // The whole key may be absent, which leaves interfaces null.
                        ConnectivityInterface.values().first { it.jsonValue == jsonPrimitive }
                    },
            effectiveType =
                jsonObject.get("effective_type")?.asString?.let { value ->
                    EffectiveType.values().first {
                        it.jsonValue == value
                    }
                },
            cellular = jsonObject.get("cellular")?.let { parseCellular(it.asJsonObject) },
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    }
fun parseAction(jsonObject: JsonObject): ActionRecord =
    try {
        ActionRecord(
            ids = jsonObject.get("id").asJsonArray.map { it.asString },
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    }
fun parseFreeze(jsonObject: JsonObject): Freeze =
    try {
        Freeze(
            duration = jsonObject.get("duration").asLong,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    }

// Rethrows the exception held by a failure value; any other value is ignored.
fun throwIfFailed(value: Any?) {
    // Only yi.n_2 values cause a throw, and the throw uses their a field.
    if (value is yi.n_2) {
        throw value.a
    }
}

/**
 * Wraps the exception so throwIfFailed can rethrow it later.
 */
fun toFailure(exception: Throwable): yi.n_2 = yi.n_2(exception)
