/*
 * Declares the static composition locals through which a placement screen passes its providers,
 * plug-in id, font store and image loader down to its composables. Reading any of them with no
 * value provided throws the error message given in its default.
 */
package com.raltetia.roktsdk.di

import androidx.compose.runtime.staticCompositionLocalOf
import app.di2.CommonProvider
import coil.ImageLoader
import com.raltetia.roktsdk.di.application.AppProvider
import de.DataProvider
import font.FontFamilyStore

// What the placement's screens hand down to the drawing; each screen provides all of them.

val LocalAppProvider = staticCompositionLocalOf<AppProvider> { error("no AppProvider provided") }

/**
 * staticCompositionLocalOf is used because these values are not expected to change; if one does
 * change, the whole subtree that provides it recomposes.
 */
val LocalDataProvider = staticCompositionLocalOf<DataProvider> { error("no DataProvider provided") }

val LocalCoreDependencies = staticCompositionLocalOf<CommonProvider> { error("no CommonProvider provided") }

val LocalSdkProvider = staticCompositionLocalOf<RoktSdkComponent> { error("no RoktSdkComponent provided") }

/**
 * A plain String, so it is read only where a value has been provided, never through a fallback.
 */
val LocalPluginId = staticCompositionLocalOf<String> { error("no plugin id provided") }

val LocalFontFamilyStore = staticCompositionLocalOf<FontFamilyStore> { error("no FontFamilyStore provided") }

val LocalImageLoader = staticCompositionLocalOf<ImageLoader> { error("no ImageLoader provided") }
