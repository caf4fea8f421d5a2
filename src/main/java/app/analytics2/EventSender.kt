/*
 * Sends batches of analytics events to a bulk endpoint as an RxJava Completable. One Retrofit
 * client is built on the first send, with an interceptor that stamps each request with the app id
 * and ten-second connect, write and read timeouts. Each send reads the base URL from urlProvider
 * again and only logs the outcome.
 */
package app.analytics2

import model.Event
import app.identity.AppIdProvider
import app.rx.SchedulerProvider
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import io.reactivex.Completable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import ua.com.evrivel.analytics.api.Api
import java.util.concurrent.TimeUnit

class EventSender(
        private val appIdProvider: AppIdProvider,
        private val urlProvider: () -> String
) {

    /**
     * Built lazily, so no client exists until the first sendEvents call. The URL from urlProvider
     * is read on each call rather than here, so a changed URL takes effect on the next send.
     */
    private val api by lazy {
        Retrofit.Builder()
                .baseUrl("https://analytics.example/")
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient().newBuilder()
                        .apply {
                            // Application interceptors run before network interceptors, so the
                            // request Stetho sees already carries the client_id header.
                            addInterceptor(EventSender.AppIdInterceptor(appIdProvider))
                            addNetworkInterceptor(StethoInterceptor())
                        }
                        .connectTimeout(10_000, TimeUnit.MILLISECONDS)
                        .writeTimeout(10_000, TimeUnit.MILLISECONDS)
                        .readTimeout(10_000, TimeUnit.MILLISECONDS)
                        .build())
                .build()
                .create(Api::class.java)
    }

    fun sendEvents(events: List<Event>): Completable {
        Timber.d("API send call attempt")
        val baseUrl = urlProvider()
        // The completion and error hooks only log, and errors still reach the subscriber.
        return api.send(baseUrl + "api/v1/events/_bulk", events)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .doOnComplete { onSendSuccess() }
                .doOnError { onSendError(it) }
    }

    private fun onSendSuccess() {
        Timber.d("Send successful")
    }

    private fun onSendError(err: Throwable) {
        Timber.d("Send error $err")
    }

    /** Adds the application's client id header to every request. */
    class AppIdInterceptor(private val appIdProvider: AppIdProvider) : Interceptor {
        /**
         * header() replaces any client_id already set, so each request carries a single value,
         * read from the provider on every call.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                    .header("client_id", appIdProvider.getAppId())
                    .build()

            return chain.proceed(request)
        }
    }
}
