/*
 * Returns one object per call, chosen by the kind given at construction: a lifecycle from J_2, the
 * IO or Main coroutine dispatcher, config and time objects, Json parsers that ignore unknown keys,
 * placement and offer objects, a local data source, or a result built from the shared Json and the
 * "application/json" media type. Only kind is kept as state, so every non-fetched result is a new
 * instance per call.
 */
package app.di2

import androidx.lifecycle.J_2
import app.layout2.PlacementBinding
import config.SdkConfig
import datasource.LocalDataSource
import app.offer.feature.OfferFeature
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.serialization.json.Json
import module.CoreModule
import network.JsonProvider
import resources.TimeProvider

internal class CoreDependencyFactory(private val kind: Int) : Ig.b_2 {
    /**
     * The module argument is ignored; only kind is kept.
     */
    constructor(module: CoreModule, kind: Int) : this(kind)

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val lifecycle = J_2.i.f
                x6.a_2.n(lifecycle)
                return lifecycle
            }

            1 -> {
                val io: CoroutineDispatcher = Dispatchers.IO
                x6.a_2.n(io)
                return io
            }

            2 -> {
                val main: MainCoroutineDispatcher = Dispatchers.Main
                x6.a_2.n(main)
                return main
            }

            3 -> {
                return SdkConfig()
            }

            4 -> {
                return TimeProvider()
            }

            5 -> {
                // Kinds 5 and 9 each build their own Json, so payload fields missing from the
                // model don't fail decoding.
                val json = Json { ignoreUnknownKeys = true }
                x6.a_2.n(json)
                return json
            }

            6 -> {
                return PlacementBinding()
            }

            7 -> {
                return OfferFeature()
            }

            8 -> {
                return LocalDataSource()
            }

            9 -> {
                val json = Json { ignoreUnknownKeys = true }
                x6.a_2.n(json)
                return json
            }

            10 -> {
                val json = JsonProvider.instance.get() as Json
                val parse: Pattern = gj.y_2.d
                return x6.a_2.r(
                    json,
                    Gj.d_2.C("application/json")
                )
            }

            else -> {
                // Any kind outside 0 to 10, negative ones included, lands here.
                val pool = p2.c_2(16)
                val instance = vj.b_2(pool)
                instance.c = 1
                instance.b()
                return instance
            }
        }
    }
}
