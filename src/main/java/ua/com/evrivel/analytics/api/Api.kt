/*
 * Retrofit call posting analytics events as the body to a full URL given per call.
 */
package ua.com.evrivel.analytics.api

import io.reactivex.Completable
import model.AnalyticsEvent
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface Api {

    @POST
    fun send(@Url url: String, @Body events: List<@JvmSuppressWildcards AnalyticsEvent>): Completable
}
