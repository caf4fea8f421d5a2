/*
 * Pairs an on/off flag with an optional reCAPTCHA client.
 */
package app.common.models

import com.google.android.recaptcha.RecaptchaClient

data class RecaptchaConfig(
    val isEnabled: Boolean,
    val client: RecaptchaClient?,
) {
    /**
     * Passing a client alone marks the config enabled.
     */
    constructor(client: RecaptchaClient) : this(true, client)
}
