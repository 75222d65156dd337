package app.state

/** The Compose runtime types that lowered composable code names here. */
typealias Composer = androidx.compose.runtime.Composer

typealias ComposerImpl = androidx.compose.runtime.Composer

typealias EmptyMarker = Any

object ComposerDefaults {
    @JvmField val empty: EmptyMarker = Composer.Empty
}

fun Composer.shouldSkip() = skipping

fun Composer.endReplaceGroup(@Suppress("UNUSED_PARAMETER") unused: Boolean) = endReplaceGroup()
