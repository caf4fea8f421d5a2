/*
 * Closed set of contact options, each giving a title string resource and an icon drawable
 * resource. The phone variant is identified only by its phone string. The Viber, Telegram and
 * Facebook Messenger variants are data classes grouped under UriContactMethod, so callers can
 * handle every Uri-based option in one branch. Each of those three carries its own enabled flag,
 * which defaults to false.
 */
package app.main.state

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

sealed interface ContactMethod {

    @get:StringRes
    val titleResId: Int

    @get:DrawableRes
    val iconResId: Int

    /**
     * Defaults to true, and none of the variants shown here overrides it.
     */
    fun isEnabled() = true

    class PhoneMethod(
        val phone: String,
    ) : ContactMethod {

        override val titleResId: Int = StringResources.phoneTitle
        override val iconResId: Int = DrawableIds.phoneIcon
        private val enabled = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhoneMethod) return false

            if (phone != other.phone) return false

            return true
        }

        /**
         * Hashes only phone, matching equals, so two PhoneMethod instances with the same number
         * are equal and share a hash.
         */
        override fun hashCode(): Int = phone.hashCode()

        override fun toString(): String {
            return "Phone(phone=$phone)"
        }
    }

    /**
     * Marker subtype for the variants that carry a Uri, so a when over it covers exactly those
     * three.
     */
    sealed interface UriContactMethod : ContactMethod

    /**
     * Data class equality covers both uri and enabled, so the same uri with a different flag is a
     * different value.
     */
    data class ViberMethod(
        val uri: Uri,
        val enabled: Boolean = false
    ) : UriContactMethod {

        override val titleResId: Int = StringResources.viberTitle
        override val iconResId: Int = DrawableIds.viberIcon

        override fun toString(): String {
            return "Viber(uri=$uri, enabled=$enabled)"
        }
    }

    data class TelegramMethod(
        val uri: Uri,
        val enabled: Boolean = false
    ) : UriContactMethod {

        override val titleResId: Int = StringResources.telegramTitle
        override val iconResId: Int = DrawableIds.telegramIcon

        override fun toString(): String {
            return "Telegram(uri=$uri, enabled=$enabled)"
        }
    }

    data class FacebookMessengerMethod(
        val uri: Uri,
        val enabled: Boolean = false
    ) : UriContactMethod {

        override val titleResId: Int = StringResources.facebookMessengerTitle
        override val iconResId: Int = DrawableIds.facebookMessengerIcon

        override fun toString(): String {
            return "FacebookMessenger(uri=$uri, enabled=$enabled)"
        }
    }
}
