/*
 * Builds typefaces from raw resources and font files and hosts a set of static helpers that
 * convert values between forms: key/value pairs into a Bundle, Gson objects into model types,
 * product records in both directions, and errors into strings. Subclasses supply the two abstract
 * creation methods. The shared createFromCachedFile copies a resource to a temporary file before
 * loading it. findBestMatch ranks font files against the style flags. The companion helpers share
 * no state, and each one works only on its arguments.
 */
package app.model2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import app.compose.ScreenContentWrapper
import app.consent.mediation.TextAlignment
import app.delegates.ContentDelegate
import app.enums.EnumOrdinals
import app.error.CodedException
import app.fontres.FontFamilyEntry
import app.fonts.FontFile
import app.links.state.LinksViewModel
import app.nav.DeepLink
import app.nav.NamedArgument
import app.nav.NavigatorKeys
import app.nav.RouteGraphBuilder
import app.navcompose.ScreenDestinationBuilder
import app.navcompose.ScreenNavigator
import app.product.Product
import app.productdata.ProductData
import app.target.TargetState
import app.target.TargetStatus
import app.target.TargetToggle
import app.target.emitTargetState
import app.targetvalue.StateValue
import app.util4.EmptyContinuation
import app.util4.ItemSource
import app.util4.PlainItems
import app.util4.WrappedItems
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.usercentrics.sdk.ui.components.UCTextView
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base for creating typefaces from resources and font files, with shared helper functions.
 */
public abstract class TypefaceFactory {
    init {
        // The map is created but not kept.
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Create from a font family resource entry.
     *
     * @param context Context.
     * @param entry Font family entry.
     * @param value Resources.
     * @param id Resource id.
     * @return Typeface or null.
     */
    public abstract fun createFromResource(context: Context, entry: FontFamilyEntry, value: Resources, id: Int): Typeface?

    /**
     * Create from font files.
     *
     * @param context Context.
     * @param fonts Array of the fonts.
     * @param style Typeface style.
     *
     * @return compat Typeface or null
     */
    public abstract fun createFromFontFiles(context: Context, fonts: Array<FontFile>, style: Int): Typeface?

    /**
     * Create compat Typeface from Resources by copying it to a temporary file.
     *
     * @param context Context.
     * @param value Resources.
     * @param id Resource id.
     * @param cookie Cookie.
     * @param style Typeface style.
     */
    public open fun createFromCachedFile(context: Context, value: Resources, id: Int, cookie: String, style: Int): Typeface? {
        // A null temp file ends the call before anything is copied, so no cleanup is needed on
        // that path.
        val file = AppUtils.createTempFontFile(context) ?: return null
        // Every exit from this block passes through the finally clause, including the early return
        // null after a failed copy, so the temporary file never outlives the call.
        return try {
            if (!AppUtils.copyRawResourceToFile(file, value, id)) {
                return null
            }
            // The file is loaded by path while it still exists; deletion waits until the finally
            // clause runs after this returns.
            Typeface.createFromFile(file.path)
        } catch (exception: RuntimeException) {
            // A RuntimeException from loading the font becomes a null result instead of
            // propagating to the caller.
            null
        } finally {
            file.delete()
        }
    }

    /**
     * Finds best match from the array. Checks italic and bold param's.
     *
     * @param fonts Fonts array.
     * @param style Int style flags for Typeface (Bold, Italic and etc.).
     * @return Best match or null if array is empty.
     */
    public open fun findBestMatch(fonts: Array<FontFile>, style: Int): FontFile? {
        // these are the two bits we care about comparing for
        val targetBold = if ((style and Typeface.BOLD) == 0) FontStyle.FONT_WEIGHT_NORMAL else FontStyle.FONT_WEIGHT_BOLD
        // Only the BOLD and ITALIC bits of style are read; any other flags have no effect on the
        // match.
        val targetItalic = (style and Typeface.ITALIC) != 0

        // Starts with no match, so an empty fonts array returns null.
        var bestMatch: FontFile? = null
        var bestRank = Int.MAX_VALUE
        for (font in fonts) {
            // A wrong slant adds 1 to the rank. A weight gap adds twice its size, so any weight
            // difference of at least 1 outweighs a slant mismatch. For example, with style
            // BOLD|ITALIC the target weight is 700: an upright 700 font ranks 1 and an italic 400
            // font ranks 600, so the upright bold one wins.
            var rank = if (font.isItalic == targetItalic) 0 else 1
            rank += (abs(font.weight - targetBold) * 2)
            // The comparison is strict, so when two fonts tie on rank the one earlier in the array
            // is kept.
            if (bestMatch == null || bestRank > rank) {
                bestMatch = font
                bestRank = rank
            }
        }
        return bestMatch
    }


    public companion object {
        /**
         * Create a Bundle mapping Strings to Object values.
         * @param pairs pairs of key/value mappings to add to the new Bundle
         * @return Bundle a new Bundle containing the given mappings.
         */
        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
            // Pairs are written in order, so a key that appears twice keeps the value from its
            // later pair.
            for ((first1, second1) in pairs) {
                val value = second1
                val key = first1

                // The order of the branches matters. Null is handled first, CharSequence before
                // Parcelable, and Array before Serializable, because a value can match more than
                // one type.
                when (value) {
                    // Stores the key with a null value, so the Bundle still reports the key as
                    // present.
                    null -> putString(key, null) // Any nullable type will suffice.

                    // Scalars
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)

                    // References
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)

                    // Scalar arrays
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)

                    // Reference arrays
                    is Array<*> -> {
                        // The element type comes from the runtime array class and not from its
                        // contents. An Array<Any> holding only strings therefore reaches the else
                        // branch and throws.
                        val componentType = value::class.java.componentType
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType!!) -> {
                                putParcelableArray(key, value as Array<Parcelable>)
                            }
                            // String is tested before CharSequence, so arrayOf("a", "b") is stored
                            // with putStringArray and not as a CharSequence array.
                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            // The whole array goes in as a single Serializable value, not element
                            // by element.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value as Array<Serializable>)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\"")
                            }
                        }
                    }

                    // Last resort. Also we must check this after Array<*> as all arrays are serializable.
                    is Serializable -> putSerializable(key, value)

                    else -> {
                        // These types are reached only when no earlier branch matched. Anything
                        // else makes the whole call throw, and no Bundle is returned.
                        when (value) {
                            is IBinder -> putBinder(key, value)
                            is Size -> putSize(key, value)
                            is SizeF -> putSizeF(key, value)
                            else -> throw IllegalArgumentException(
                                "Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
                        }
                    }
                }
            }
        }

        /**
         * Launches the target's work in [scope] and marks the target idle.
         */
        @JvmStatic
        fun refreshState(targetState: TargetState, scope: CoroutineScope) {
            // launch only schedules emitTargetState, so the status below is written without
            // waiting for that coroutine to run.
            scope.launch {
                emitTargetState(targetState)
            }
            targetState.status.value = TargetStatus.IDLE
        }

        /**
         * Registers the marketing offer screen on the graph.
         */
        @JvmStatic
        fun addMarketingRoute(router: RouteGraphBuilder, marketingDeeplinkingFlow: List<NamedArgument>, flowGlobal: ScreenContentWrapper) {
            val marketingFlowGlobal: List<DeepLink> = emptyList()
            // The navigator is looked up by the ScreenNavigator class key and cast. If the
            // registered navigator has another type, the cast throws.
            ScreenDestinationBuilder(
                router.navigators.getNavigator(NavigatorKeys.keyOf(ScreenNavigator::class.java)) as ScreenNavigator,
                ScreenContentWrapper(
                    ContentDelegate(flowGlobal, 2),
                    true,
                    484185514
                )
            ).apply {
                // The {offerId} placeholder matches the named argument of the same name filled below.
                route("marketing/{offerId}")
                // Each named argument is copied into the builder under its own name before the
                // destination is added to the router.
                marketingDeeplinkingFlow.forEach { namedArgument ->
                    arguments.put(namedArgument.name, namedArgument.argument)
                }
                marketingFlowGlobal.forEach { deepLink ->
                    addDeepLink(deepLink)
                }
            }.let(block = router.destinations::add)
        }

        /**
         * Builds a TextTransform from the "count" field. A missing field causes a null dereference
         * on asLong, and a non-numeric string causes a NumberFormatException; both are rethrown as
         * JsonParseException. A numeric string such as "42" still parses to 42.
         */
        @JvmStatic
        fun parseLongTask(json: JsonObject): TextTransform {
            try {
                return TextTransform(json.get("count").asLong)
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type LongTask", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type LongTask", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type LongTask", e)
            }
        }

        /**
         * Turns the optional "disposition" string into an ordinal. An absent key leaves the
         * default 0.
         */
        @JvmStatic
        fun parseCsp(json: JsonObject): Csp {
            try {
                var disposition = 0
                val dispositionValue = json.get("disposition")?.asString
                if (dispositionValue != null) {
                    // Dispositions are kept as ordinals; find the one whose JSON value matches
                    disposition = EnumOrdinals.of(2).first { EnumJson.dispositionValue(it) == dispositionValue }
                }
                // A disposition string with no matching ordinal makes first throw
                // NoSuchElementException, which is wrapped below like the other parse errors.
                return Csp(disposition)
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            } catch (e : NoSuchElementException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            }
        }

        /**
         * Reads a Cellular from snake_case JSON keys. Both fields are optional, so an empty object
         * gives a Cellular with two nulls.
         */
        @JvmStatic
        fun parseCellular(json: JsonObject): Cellular {
            try {
                return Cellular(
                    technology = json.get("technology")?.asString,
                    carrierName = json.get("carrier_name")?.asString
                )
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Cellular", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Cellular", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type Cellular", e)
            }
        }

        /**
         * "id" is required, and "name" is optional.
         */
        @JvmStatic
        fun parseAccount(json: JsonObject): EventAccount {
            try {
                return EventAccount(
                    json.get("id").asString,
                    json.get("name")?.asString,
                    json.entrySet().filterNot {
                        // Keys listed in EventAccount.reservedKeys are excluded, so only the
                        // remaining keys go into the extra map. The values are stored as the raw
                        // Gson elements, in the object's entry order.
                        it.key in EventAccount.reservedKeys
                    }.associateTo(LinkedHashMap<String, Any?>()) {
                        it.key to it.value
                    }
                )
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            }
        }

        /**
         * "name", "version" and "version_major" are required; a missing one throws
         * NullPointerException, which is wrapped as JsonParseException. "build" may be absent.
         */
        @JvmStatic
        fun parseOs(json: JsonObject): Os {
            try {
                return Os(
                        json.get("name").asString,
                        json.get("version").asString,
                        json.get("build")?.asString,
                        json.get("version_major").asString
                )
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            }
        }

        @JvmStatic
        fun parseContainerView(json: JsonObject): ContainerView {
            try {
                return ContainerView(
                    json.get("id").asString
                )
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ContainerView", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ContainerView", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type ContainerView", e)
            }
        }

        /**
         * Reads the same four keys as parseOs, with the same required and optional split, but
         * builds an OperatingSystem.
         */
        @JvmStatic
        fun parseOperatingSystem(json: JsonObject): OperatingSystem {
            try {
                return OperatingSystem(
                        json.get("name").asString,
                        json.get("version").asString,
                        json.get("build")?.asString,
                        json.get("version_major").asString
                )
            } catch (e : IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e : NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e : NullPointerException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            }
        }

        /**
         * Flattens three kinds of ItemSource into one list. Wrapped entries are unwrapped to their
         * items, and EmptyContinuation gives an empty list. Any other subtype throws
         * CodedException.
         */
        @JvmStatic
        fun unwrapList(e: ItemSource): List<*> =
            when (e) {
                is PlainItems -> e.items
                is WrappedItems -> e.entries.map { it.item }
                is EmptyContinuation -> emptyList<Any>()
                else -> throw CodedException(false)
            }

        /**
         * Writes the content value first, then the status, then the toggle, all on the given
         * TargetState.
         */
        @JvmStatic
        fun activate(targetState: TargetState, activeValue: StateValue) {
            targetState.content.value = activeValue
            targetState.status.value = TargetStatus.ACTIVE
            targetState.toggle.value = TargetToggle.ENABLE
        }

        /**
         * Copies each non-null style property onto the view. A property that resolves to null
         * leaves the view's current setting untouched. resolveStyle is called again for each
         * property.
         */
        @JvmStatic
        fun applyTextStyle(viewModel: LinksViewModel, view: UCTextView) {
            viewModel.resolveStyle().alignment?.let { alignment ->
                view.gravity = TextAlignment.toGravity(alignment)
            }

            viewModel.resolveStyle().typeface?.let { typeface ->
                view.typeface = typeface
            }

            viewModel.resolveStyle().textSize?.let { textSize ->
                // unit 2 is TypedValue.COMPLEX_UNIT_SP
                view.setTextSize(2, textSize.toFloat())
            }

            viewModel.resolveStyle().textColor?.let { color ->
                view.setTextColor(color.toInt())
            }

            viewModel.resolveStyle().linkTextColor?.let { color ->
                view.setLinkTextColor(color.toInt())
            }
        }

        /**
         * Arguments are passed by position, so their order must follow the ProductData
         * constructor. A null description becomes an empty string.
         */
        @JvmStatic
        fun fromRecord(product: Product): ProductData = ProductData(
            128,
            product.id,
            product.name,
            product.title,
            product.description ?: "",
            product.category,
            product.origin,
            product.link,
            product.tags,
            product.isActive
        )

        /**
         * The arguments here are in a different order than in fromRecord; tags comes fourth, to
         * follow the Product constructor.
         */
        @JvmStatic
        fun toRecord(source: ProductData): Product {
            return Product(
                source.id,
                source.name,
                source.title,
                source.tags,
                source.description,
                source.category,
                source.origin,
                source.link,
                source.isActive
            )
        }

        /**
         * Returns exactly three strings, in order: the error's toString, its simple class name,
         * and a line with the cause and the full stack trace from Log.getStackTraceString.
         */
        @JvmStatic
        fun describeError(e: Throwable) : ArrayList<String> {
            val pairs: ArrayList<String> = ArrayList(3)
            pairs.add(e.toString())
            pairs.add(e.javaClass.simpleName)
            pairs.add("Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            return pairs
        }
    }
}
