package ua.com.evrivel.uklondriver.utils

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import firebase.FirebaseCase

/** Gets the reCAPTCHA token that the login and phone-change requests carry, while the remote config asks for one. */
class RecaptchaWrapper(
    private val application: Application,
    private val firebaseCase: FirebaseCase,
) {
    private var client: RecaptchaClient? = null

    /** A client that can't be had leaves the requests without a token. */
    suspend fun init() {
        if (firebaseCase.recaptchaEnabledFlow.value) {
            client = runCatching { Recaptcha.fetchClient(application, SITE_KEY) }.getOrNull()
        }
    }

    /** Null when reCAPTCHA is off, its client is missing or the token can't be had. */
    suspend fun getToken(): String? = client?.execute(RecaptchaAction.LOGIN)?.getOrNull()

    suspend fun getRecaptchaToken(): String? = getToken()

    suspend fun awaitToken(): String? = getToken()

    private companion object {
        const val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    }
}
