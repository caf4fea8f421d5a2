/*
 * Display contract the card presenter drives. It chooses one of the show states and keeps the
 * card-bound flag that controls the delete menu, which is refreshed through
 * invalidateCardOptionsMenu.
 */
package ua.com.evrivel.uklondriver.features.profile.card

import androidx.annotation.DrawableRes
import app.network.base.NetworkErrorView

interface CardView : NetworkErrorView {

    fun invalidateCardOptionsMenu()

    fun isCardBind(): Boolean

    fun setCardBind(isBind: Boolean)

    fun showActiveCardInfo(cardNumber: String, @DrawableRes cardTypeIconRes: Int)

    fun showInactiveCardInfo(cardNumber: String, @DrawableRes cardTypeIconRes: Int)

    fun showInvalidCardInfo()

    fun showNoCardInfo()

    fun showPaymentCardForbiddenError()

    fun showRemoveCardDialog()
}
