// Stand-in for Google's reCAPTCHA client SDK, which no registry here serves. Its tokens come from
// Google's service, which can't be had here: fetching a client fails, so the app asks for no token
// and its requests go out without one.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        throw RecaptchaException("reCAPTCHA service not reachable for site key $siteKey")
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
    }
}

class RecaptchaException(message: String) : Exception(message)
