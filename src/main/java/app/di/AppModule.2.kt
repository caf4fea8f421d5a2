package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.gson.GsonProvider
import app.interceptors.HeadersInterceptor
import app.network4.AuthInterceptor
import app.network4.ErrorInterceptor
import app.network4.RegistrationInterceptor
import app.network4.TokenInterceptor
import app.platform.DeviceInfoProvider
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.subTypes
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with
import org.kodein.type.jvmType
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

object AppModule {

    /**
     * This is a single shared instance, and it is the factory the delegate lookup skips past.
     */
    private val holder = NullableResponseConverterFactory()

    /**
     * The delegate keeps one DataStore per file for the process. Opening a second one on the same
     * file fails.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    /**
     * Network
     */
    val networkModule: DI.Builder.() -> Unit = {
        bind<Gson>() with singleton {
            GsonProvider.create()
        }

        bind<GsonConverterFactory>() with singleton {
            GsonConverterFactory.create(instance<Gson>())
        }

        bind<i8.a_2>() with singleton {
            i8.a_2.a()
        }

        // Interceptor implementations, looked up by their concrete class
        val interceptors: Map<Type, Singleton<Any, out Interceptor>> = mapOf(
            HeadersInterceptor::class.java to singleton { HeadersInterceptor() },
            ErrorInterceptor::class.java to singleton { ErrorInterceptor() },
            AuthInterceptor::class.java to singleton { AuthInterceptor() },
            RegistrationInterceptor::class.java to singleton { RegistrationInterceptor() },
            TokenInterceptor::class.java to singleton { TokenInterceptor() },
        )

        bind<Interceptor>().subTypes() with { type -> interceptors.getValue(type.jvmType) }

        bind<OkHttpClient.Builder>() with provider {
            // This is a provider, so each injection gets a fresh builder. The client singleton
            // uses one and is built once.
            OkHttpClient.Builder()
        }

        bind<OkHttpClient>() with singleton {
            val clientBuilder = instance<OkHttpClient.Builder>()
            if (instance<DeviceInfoProvider>().isDebug()) {
                // Application interceptors run in the order added, so in debug builds this one
                // wraps the header and error interceptors.
                clientBuilder.addInterceptor(instance<AuthInterceptor>())

                val logger = HttpLoggingInterceptor()
                logger.level = HttpLoggingInterceptor.Level.BODY
                // Network interceptors only run for requests that reach the network, after all
                // application interceptors.
                clientBuilder.addNetworkInterceptor(logger)

                clientBuilder.addNetworkInterceptor(instance<TokenInterceptor>())
            }

            clientBuilder.addInterceptor(instance<HeadersInterceptor>())
            clientBuilder.addInterceptor(instance<ErrorInterceptor>())

            if (!instance<DeviceInfoProvider>().isDebug()) {
                clientBuilder.addInterceptor(ig.a_2)
            }

            clientBuilder.build()
        }

        bind<Retrofit>() with singleton {
            Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(holder)
                .addConverterFactory(instance<GsonConverterFactory>())
                .addCallAdapterFactory(instance<i8.a_2>())
                .client(instance<OkHttpClient>())
                .build()
        }
    }

    /**
     * Preferences
     */
    val preferencesModule: DI.Builder.() -> Unit = {
        bind<DataStore<Preferences>>() with singleton {
            val context = instance<Context>()
            context.dataStore
        }
        bind<SharedPreferences>() with singleton {
            val cxt = instance<Context>()
            cxt.getSharedPreferences("EvrivelDriverPreferences", Context.MODE_PRIVATE)
        }
    }

    // Returns null instead of failing on responses with an empty body
    private class NullableResponseConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit,
        ): NullableResponseBodyConverter? {
            // This never returns null, so no factory registered after this one is asked first for
            // a response body.
            return NullableResponseBodyConverter(retrofit, this, type, annotations)
        }

        fun asFactory(): NullableResponseConverterFactory {
            return this
        }

        class NullableResponseBodyConverter(
            retrofit: Retrofit,
            factory: NullableResponseConverterFactory,
            type: Type,
            annotations: Array<Annotation>,
        ) :
            Converter<ResponseBody, Any> {

            /**
             * Retrofit skips factories up to and including the given one, so the delegate comes
             * from the factories registered after this one.
             */
            private val delegate: Converter<ResponseBody, Any> =
                retrofit.nextResponseBodyConverter(
                    factory.asFactory(), type, annotations
                )

            /**
             * Only a reported length of exactly zero yields null. An unknown length (-1) still
             * goes to the delegate.
             */
            override fun convert(value: ResponseBody): Any? =
                if (value.contentLength() != 0L) delegate.convert(value) else null

        }
    }
}
