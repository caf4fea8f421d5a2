/*
 * Handles error responses from OkHttp calls by reacting to their status code. A 401 triggers a
 * token refresh that is serialized on a shared lock, after which the original request is resent
 * with the new token. If a refresh has already happened, the request is resent with the stored
 * token instead. Other client errors can emit a logout event depending on a sub code. When the
 * refresh itself fails, a JoinException is tracked and leads to logout, and every refresh failure
 * ends in an IOException.
 */
package app.network4

import app.auth.AccessToken
import app.cache.usecase.AuthorizedRequestBuilder
import app.cache.usecase.GetRefreshTokenRequestUseCase
import app.cache.usecase.GetSubCodeUseCase
import app.cache.usecase.RefreshTokenRetryUseCase
import app.cache.usecase.TokenResponseParser
import app.cache.usecase.TokenWasChangedUseCase
import app.cache.usecase.TrackInvalidRefreshTokenUseCase
import app.cache.usecase.UserNotActiveTracker
import app.driver.events.DriverListener
import app.errors.HttpStatusRanges
import app.errors.JoinException
import app.events3.EventFlowHolder
import app.logging2.Logger2
import app.settings.SettingsStore
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ErrorInterceptor(
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    private val localDataProvider: SettingsStore,
    private val getRefreshTokenRequestUseCase: GetRefreshTokenRequestUseCase,
    private val getInitialRequestWithRefreshedTokenUseCase: AuthorizedRequestBuilder,
    private val logoutRepository: EventFlowHolder,
    private val trackInvalidRefreshTokenUseCase: TrackInvalidRefreshTokenUseCase,
    private val trackUserNotActiveUseCase: UserNotActiveTracker,
    private val refreshTokenRetryUseCase: RefreshTokenRetryUseCase,
    private val getSubCodeUseCase: GetSubCodeUseCase,
    private val getTokenFromBodyUseCase: TokenResponseParser,
    private val tokenWasChangedUseCase: TokenWasChangedUseCase,
    private val analyticsTracker: DriverListener,
) : Interceptor {
    /**
     * Monitor shared by all calls through this interceptor, so only one thread at a time compares
     * tokens and refreshes.
     */
    private val lock = Any()

    /**
     * Called for client-error codes other than 401, because intercept checks 401 first. Only sub
     * code 4300 or 4303 yields a logout type. The response is returned unclosed so the caller can
     * still read it.
     */
    private fun handleForbidden(response: Response): Response {
        Logger2.logVerbose("Bad request/Forbidden: response code: ${response.code} message: ${response.message}")
        val logoutType = when (getSubCodeUseCase.getSubCode(response)) {
            4300 -> "logout_by_auth_grant_failed"

            4303 -> "logout_by_account_not_active"

            else -> null
        }
        if (logoutType != null) {
            trackUserNotActiveUseCase.trackUserNotActive()
            logout(logoutType)
        }
        // Return the response as is
        return response
    }

    /**
     * Always ends by throwing, so a failed refresh never returns a response. Tracking is launched
     * on externalScope so it does not block this thread. Only a JoinException leads to logout.
     */
    private fun handleRefreshTokenDeath(t: Throwable, url: String, method: String) {
        if (t is JoinException) {
            externalScope.launch {
                trackInvalidRefreshTokenUseCase.execute(t.subCode!!, url, method)
            }
            logout()
        }

        throw IOException("Refresh token expired")
    }

    /**
     * Blocks the calling OkHttp thread, while the stored token is read on ioDispatcher.
     */
    private fun handleUnauthorized(
        response: Response,
        request: Request,
        chain: Interceptor.Chain
    ): Response = runBlocking {
        // get old Access Token from local storage
        val oldTokenDeferred = async { withContext(ioDispatcher) { localDataProvider.getAuthToken() } }
        // With no stored token there is nothing to refresh; the 401 is returned as it is.
        val oldToken = oldTokenDeferred.await() ?: return@runBlocking response

        // The 401 response is closed before the chain is proceeded again, since its body is no
        // longer needed.
        synchronized(lock) {
            response.close()

            // The request still carries the stored token, so the token has to be refreshed;
            // otherwise another request has already refreshed it and the stored token is used
            return@synchronized if ("Bearer ${oldToken.accessToken}" == request.header(
                    "Authorization"
                )
            ) {
                // On failure, handleRefreshTokenDeath throws, so getOrThrow is only reached with a
                // successful response.
                runCatching { retryWithRefreshedToken(chain, request, oldToken) }
                    .onFailure { handleRefreshTokenDeath(it, request.url.toString(), request.method) }
                    .getOrThrow()
            } else {
                chain.proceed(withAuthorization(request, oldToken))
            }
        }
    }

    /**
     * Replaces only the Authorization header and keeps every other header of the request.
     */
    private fun withAuthorization(request: Request, oldToken: AccessToken): Request {
        val headers = request.headers.newBuilder()
            .set("Authorization", "Bearer ${oldToken.accessToken}")
            .build()

        return request.newBuilder()
            .headers(headers)
            .build()
    }

    /**
     * Sends the refresh request through the same chain inside refreshTokenRetryUseCase. Its two
     * callbacks report a success with the response code or a failure with the throwable message.
     */
    private fun retryWithRefreshedToken(
        chain: Interceptor.Chain,
        request: Request,
        oldToken: AccessToken
    ): Response = runBlocking(ioDispatcher) {
        // At first, refresh the access token
        // Come inside this block, which means (Access) Token has been expired.
        analyticsTracker.onOrderSelected("devlog_auth_by_refresh_requested")
        val tokenDeferred = async {
            refreshTokenRetryUseCase.execute(
                {
                    analyticsTracker.trackEventWithParams(
                        "devlog_auth_by_refresh_response_success",
                        mapOf("response_code" to it)
                    )
                },
                {
                    analyticsTracker.trackEventWithParams(
                        "devlog_auth_by_refresh_response_failure",
                        mapOf("throwable_message" to it.localizedMessage)
                    )
                }
            ) { chain.proceed(getRefreshTokenRequestUseCase.execute(oldToken)) }
        }
        val tokenResponse = tokenDeferred.await()
        // The whole body is read as UTF-8 and the refresh response is closed before the retried
        // request is proceeded.
        val bodyResponseString = tokenResponse.body!!.source().readUtf8()
        tokenResponse.close()
        val token = getTokenFromBodyUseCase.parse(bodyResponseString)
        // The parsed token is handed on before the original request is rebuilt with it.
        tokenWasChangedUseCase.execute(token)
        return@runBlocking chain.proceed(getInitialRequestWithRefreshedTokenUseCase.withBearerToken(request, token))
    }

    /**
     * Emits true with an optional type. A refresh failure passes no type, so it is null there.
     */
    private fun logout(type: String? = null) {
        logoutRepository.emit(true, type)

    }

    /**
     * Each request is proceeded once, and the code of its response picks the handler.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        return when (response.code) {
            401 -> handleUnauthorized(response, request, chain)

            in HttpStatusRanges.instance.clientErrorRange -> handleForbidden(response)

            else -> response
        }
    }
}
