/*
 * Supplies the Firebase Cloud Messaging token. It fetches the token from FirebaseMessaging on the
 * first getToken and caches it in a companion AtomicReference that every instance shares. clear
 * deletes the token on Firebase and empties the cache, so the next getToken fetches again.
 */
package app.bridge

import app.driver2.TokenProvider
import app.logging2.Logger2
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.tasks.await

class FcmTokenProvider : TokenProvider {

    override suspend fun getToken(): String? =
        cachedToken.get() ?: initAndSaveFcmToken()

    override fun clear() {
        FirebaseMessaging.getInstance().deleteToken()
        cachedToken.set(null)
    }

    private suspend fun initAndSaveFcmToken(): String {
        val token = getFcmTokenAsync()
        cachedToken.set(token)
        return token
    }

    private suspend fun getFcmTokenAsync(): String {
        val onCompleteListener = FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Logger2.logVerbose(LOG_TAG, "FCM token received")
                } else {
                    val errorResult = task.exception?.localizedMessage
                    Logger2.logWarningWithTag(LOG_TAG, errorResult.orEmpty())
                }
            }

        // await suspends until the task finishes and rethrows its exception on failure, so a
        // failed fetch leaves the cache empty and reaches getToken's caller; the listener only
        // logs.
        return onCompleteListener.await()
    }

    companion object {

        private const val LOG_TAG: String = "FcmToken.getFcmToken"

        private val cachedToken: AtomicReference<String?> = AtomicReference()
    }
}
