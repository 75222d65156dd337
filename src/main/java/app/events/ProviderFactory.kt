/*
 * Builds a new object on every get() call, and what each stored provider must yield depends on
 * factoryType. The init repository is wired from a dispatcher, mapper and data source; the HTTP
 * client gets fixed timeouts, no cache and an AppConfigInterceptor; the API service is a Retrofit
 * wrapper over a client, a Json instance and a base URL.
 */
package app.events

import android.content.Context
import app.api.PlacementApi
import app.config.AppConfig
import app.datasource.PlacementDataSource
import app.interceptor.AppConfigInterceptor
import app.layout2.PlacementMapper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Factory serving three bindings, selected by [factoryType]:
 * 0 builds the init repository, 1 the HTTP client, anything else the API service.
 */
class ProviderFactory : Factory<Any> {
    val factoryType: Int
    val dataProvider: Provider<*>
    val clientProvider: javax.inject.Provider<*>
    val configProvider: javax.inject.Provider<*>

    /**
     * The caller picks factoryType, so the providers must yield the types that branch casts to.
     */
    constructor(
        configProvider: javax.inject.Provider<*>,
        dataProvider: Provider<*>,
        clientProvider: javax.inject.Provider<*>,
        factoryType: Int
    ) {
        this.factoryType = factoryType
        this.configProvider = configProvider
        this.dataProvider = dataProvider
        this.clientProvider = clientProvider
    }

    /**
     * Always selects the API-service branch, where dataProvider must yield Json, clientProvider an
     * OkHttpClient and configProvider the base URL string.
     */
    constructor(
        dataProvider: Provider<*>,
        clientProvider: Provider<*>,
        configProvider: InstanceFactory<*>
    ) {
        factoryType = 2
        this.dataProvider = dataProvider
        this.clientProvider = clientProvider
        this.configProvider = configProvider
    }

    /**
     * A provider that yields the wrong type fails with ClassCastException at its cast.
     */
    override fun get(): Any {
        when (factoryType) {
            0 -> {
                // Here the provider names do not match their contents: configProvider gives the
                // dispatcher, dataProvider the mapper and clientProvider the data source.
                val dispatcher = configProvider.get() as CoroutineDispatcher
                val domainMapper = dataProvider.get() as PlacementMapper
                val datasource = clientProvider.get() as PlacementDataSource
                return ResponseRepository(dispatcher, domainMapper, datasource)
            }
            1 -> {
                val appConfig = configProvider.get() as AppConfig
                // The debug utilities are requested but not used by the client.
                dataProvider.get()
                val context = clientProvider.get() as Context
                // All three timeouts are 30 seconds, and cache(null) leaves the client without an
                // HTTP response cache.
                return OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .cache(null)
                    .addInterceptor(AppConfigInterceptor(appConfig, context))
                    .build()
            }
            else -> {
                val json = dataProvider.get() as Json
                val okHttpClient = clientProvider.get() as OkHttpClient
                val baseUrl = configProvider.get() as String
                // The converter is registered for application/json; requireNotNull guards the
                // parse of that media type.
                return Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(
                        json.asConverterFactory(requireNotNull("application/json".toMediaTypeOrNull()))
                    )
                    .build()
                    .create(PlacementApi::class.java)
            }
        }
    }
}
