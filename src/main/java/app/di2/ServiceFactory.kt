/*
 * Pulls one object from source.get() and turns it into one service, chosen by kind: a coroutine
 * scope, a config repository, a placement mapper, a locale provider, an ApiService created through
 * U_2, or a cache-directory File. Nothing is cached here, so each get() reads source again and
 * builds a new result. The source must yield the type its kind casts to, or the call fails with
 * ClassCastException.
 */
package app.di2

import Hj.U_2
import android.content.Context
import api.ApiService
import app.layout2.PlacementBinding
import app.layout2.PlacementMapper
import datasource.PlacementDataSource
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import locale.LocaleProvider
import app.events.ConfigRepository

internal class ServiceFactory(
    private val source: Ig.d_2,
    private val kind: Int,
) : Ig.b_2 {
    constructor(module: Any?, source: Ig.d_2, kind: Int) : this(source, kind)

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val dispatcher = source.get() as CoroutineDispatcher
                // SupervisorJob keeps one failed child from cancelling its siblings; the
                // dispatcher from source is combined with ButtonLayout.scopeContext.
                val scope = CoroutineScope(
                    SupervisorJob() + dispatcher + ButtonLayout.scopeContext
                )
                x6.a_2.n(scope)
                return scope
            }

            1 -> {
                val dataSource = source.get() as PlacementDataSource
                return ConfigRepository(dataSource)
            }

            2 -> {
                val binding = source.get() as PlacementBinding
                return PlacementMapper(binding)
            }

            3 -> {
                val context = source.get() as Context
                return LocaleProvider(context)
            }

            4 -> {
                val retrofit = source.get() as U_2
                return retrofit.b(ApiService::class.java) as ApiService
            }

            else -> {
                // Any kind other than 0 to 4 returns this File; constructing it does not create
                // the directory on disk.
                val context = source.get() as Context
                return File(context.cacheDir, "zendesk.guidekit.android")
            }
        }
    }
}
