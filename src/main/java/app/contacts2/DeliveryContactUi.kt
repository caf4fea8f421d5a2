/*
 * Describes one contact row to display. It holds the contact, the decoration drawn with it,
 * optional detail text and a call-to-action, with colors and icons given as Android resource ids.
 */
package app.contacts2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.chat3.Contact

data class DeliveryContactUi(
    val contact: Contact,
    val decoration: Decoration,
    val details: Details?,
    val cta: Cta,
) {

    /**
     * There are three kinds of decoration: a spacer, a divider, or a header that carries its own
     * text and color.
     */
    sealed interface Decoration {

        data object Spacer : Decoration

        data object Divider : Decoration

        data class Header(
            val text: String,
            @ColorRes val textColor: Int,
        ) : Decoration
    }

    data class Details(
        val text: String,
        @ColorRes val textColor: Int,
    )

    data class Cta(
        val text: String,
        @DrawableRes val iconRes: Int,
        @ColorRes val iconColor: Int?,
        @ColorRes val textColor: Int,
    )
}
