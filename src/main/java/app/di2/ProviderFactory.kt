/*
 * Builds one of three objects from a wrapped source, chosen by kind. Kinds 0 and 1 need source to
 * be an Ig.c_2 and read its field a, as a font path map or as Settings. Any other kind needs a
 * ServiceFactory whose get() yields a LocaleProvider. A source of the wrong type fails with
 * ClassCastException.
 */
package app.di2

import interceptor.HeaderInterceptor
import locale.LocaleProvider
import app.core.TypefaceLoader
import settings.Settings

internal class ProviderFactory(
    module: Any?,
    private val source: Ig.b_2,
    private val kind: Int,
) : Ig.b_2 {
    /**
     * The one-argument form always selects kind 0, the typeface loader.
     */
    constructor(instance: Ig.c_2) : this(null, instance, 0)

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val fontFilePathMap = (source as Ig.c_2).a as Map<*, *>
                return TypefaceLoader(fontFilePathMap)
            }

            1 -> {
                val settings = (source as Ig.c_2).a as Settings
                val value = settings.value
                x6.a_2.n(value)
                return value
            }

            else -> {
                // Accept-Language is the only header whose value is computed from the locale
                // provider.
                val context = (source as ServiceFactory).get() as LocaleProvider
                return HeaderInterceptor(
                    arrayOf(
                        "Accept" to sk.a_2(1, null),
                        "Content-Type" to sk.b_2(1, null),
                        "Accept-Language" to sk.c_2(context, null),
                        "User-Agent" to sk.d_2(1, null),
                        "X-Zendesk-Client" to sk.e_2(1, null),
                        "X-Zendesk-Client-Version" to sk.f_2(1, null)
                    ).toSet()
                )
            }
        }
    }
}
