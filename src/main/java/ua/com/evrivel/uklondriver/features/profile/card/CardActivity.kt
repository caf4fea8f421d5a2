/*
 * Shows the driver's bound payment card, forwards button, switch and menu actions to an injected
 * presenter, and renders whichever state the presenter picks: loading, no card, active, inactive,
 * invalid or forbidden. The presenter is attached as router and view in onStart and detached in
 * onStop, so its callbacks reach this screen only while it is started. The presenter writes the
 * cardBind flag through setCardBind, and onPrepareOptionsMenu reads it, but the menu is rebuilt
 * only when invalidateCardOptionsMenu is called. One remove-card confirmation dialog lives in
 * cardDialog and is dismissed on pause, on stop, or before a new one is shown.
 */
package ua.com.evrivel.uklondriver.features.profile.card

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlinx.android.synthetic.main.activity_card.*
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.base.BaseDialogFragment
import app.network.base.BaseNetworkActivity
import ua.com.evrivel.uklondriver.features.dialogs.RequestDialogFragment
import ua.com.evrivel.uklondriver.features.profile.card.binding.CardBindingType
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.utils.android.ui.DriverStateSwitch
import ua.com.evrivel.uklondriver.utils.android.ui.PaymentsType
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.disable
import ua.com.evrivel.uklondriver.utils.ui.gone
import ua.com.evrivel.uklondriver.utils.ui.invisible
import ua.com.evrivel.uklondriver.utils.ui.setDrawableRes
import ua.com.evrivel.uklondriver.utils.ui.setImageColorRes
import ua.com.evrivel.uklondriver.utils.ui.setTextColorRes
import ua.com.evrivel.uklondriver.utils.ui.visible

class CardActivity : BaseNetworkActivity(), CardView, CardRouter {

    /**
     * Resolved from the Kodein container through the instance() delegate on first access.
     */
    private val presenter: CardPresenter by instance()

    private var cardDialog: RequestDialogFragment? = null
    /**
     * Stays false until the presenter calls setCardBind, so the options menu starts hidden.
     */
    private var cardBind: Boolean = false
    /**
     * Held so showPaymentCardForbiddenError can hide the delete action; it is null until
     * onCreateOptionsMenu runs, hence the safe call there.
     */
    private var deleteCardMenuItem: MenuItem? = null

    override val layoutId: Int = R.layout.activity_card

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun invalidateCardOptionsMenu() {
        invalidateOptionsMenu()
    }

    override fun isCardBind(): Boolean = cardBind

    override fun navigateToCardBindingActivity() {
        Launcher.startCardBindingActivity(this, CardBindingType.ADD_CARD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar, getStringL(R.string.card_payment_card))
        btnBindCard.setOnClickListener { presenter.onBindCardClicked() }
        switchPaymentDestination.type = PaymentsType(
                getStringL(R.string.card_payment_destination_balance),
                getStringL(R.string.card_payment_destination_card))
        // Any state other than OFF counts as checked, so the presenter receives only a boolean,
        // never the raw switch state.
        switchPaymentDestination.onStateChangedListener = { state ->
            val isChecked = state != DriverStateSwitch.SwitchState.OFF
            presenter.onCardStateSwitched(isChecked)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payment_card_activity, menu)
        deleteCardMenuItem = menu.findItem(R.id.action_delete_card)
        // The delete icon is wrapped, tinted with the accent color, and the tinted wrapper is put
        // back in place of the original icon.
        val wrappedDrawable = DrawableCompat.wrap(menu.findItem(R.id.action_delete_card).icon)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.colorAccent))
        menu.findItem(R.id.action_delete_card).icon = wrappedDrawable
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete_card) {
            presenter.onRemoveCardClicked()
        }
        return true
    }

    override fun onPause() {
        // Closes the confirmation dialog when the user leaves the screen, so it is not left open
        // behind another activity.
        cardDialog?.dismiss()
        super.onPause()
    }

    /**
     * Returning false hides the whole menu, so the delete action appears only while a card is
     * bound.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = isCardBind()

    override fun onStart() {
        super.onStart()
        // Router is attached before view; onStop detaches them in the reverse order.
        presenter.takeRouter(this)
        presenter.takeView(this)
    }

    override fun onStop() {
        // Instance state may already be saved by onStop, and a plain dismiss can throw then, so
        // the state-loss variant is used.
        cardDialog?.dismissAllowingStateLoss()
        presenter.dropView(this)
        presenter.dropRouter(this)
        super.onStop()
    }

    override fun setCardBind(isBind: Boolean) {
        cardBind = isBind
    }

    /**
     * Active state: the card blocks become visible, the no-card block is made invisible but keeps
     * its space, and the switch is set ON and enabled. The card number is the only argument passed
     * to payment_card_formatter.
     */
    override fun showActiveCardInfo(cardNumber: String, @DrawableRes cardTypeIconRes: Int) {
        rlCardInfo.visible()
        clCardActivation.visible()
        separator.visible()
        tvPaymentDestinationDescription.visible()
        llNoBindCard.invisible()
        tvCardNumber.text = String.format(getStringL(R.string.payment_card_formatter), cardNumber)
        ivCardType.setDrawableRes(cardTypeIconRes)
        tvPaymentDestinationDescription.text = getStringL(R.string.card_payment_destination_description_card)
        switchPaymentDestination.currentState = DriverStateSwitch.SwitchState.ON
        switchPaymentDestination.isEnabled = true
        ivCardStateIndicator.setDrawableRes(R.drawable.ic_done)
        ivCardStateIndicator.setImageColorRes(R.color.blue)
        tvCardState.text = getStringL(R.string.card_your_card_is_active)
        tvCardState.setTextColorRes(R.color.blue)

    }

    /**
     * Same as the active state, except the switch is OFF, the description speaks of the balance,
     * and the indicator uses the placeholder color.
     */
    override fun showInactiveCardInfo(cardNumber: String, @DrawableRes cardTypeIconRes: Int) {
        rlCardInfo.visible()
        clCardActivation.visible()
        separator.visible()
        tvPaymentDestinationDescription.visible()
        llNoBindCard.invisible()
        tvCardNumber.text = String.format(getStringL(R.string.payment_card_formatter), cardNumber)
        ivCardType.setDrawableRes(cardTypeIconRes)
        tvPaymentDestinationDescription.text = getStringL(R.string.card_payment_destination_description_balance)
        switchPaymentDestination.currentState = DriverStateSwitch.SwitchState.OFF
        switchPaymentDestination.isEnabled = true
        ivCardStateIndicator.setDrawableRes(R.drawable.ic_inactive)
        ivCardStateIndicator.setImageColorRes(R.color.colorTextPlaceholder)
        tvCardState.text = getStringL(R.string.card_your_card_is_inactive)
        tvCardState.setTextColorRes(R.color.colorTextPlaceholder)
    }

    /**
     * Card number and type icon are left as they were, and the switch is forced OFF and disabled
     * so the destination cannot be changed.
     */
    override fun showInvalidCardInfo() {
        rlCardInfo.visible()
        clCardActivation.visible()
        separator.visible()
        tvPaymentDestinationDescription.visible()
        llNoBindCard.invisible()
        switchPaymentDestination.currentState = DriverStateSwitch.SwitchState.OFF
        switchPaymentDestination.isEnabled = false
        ivCardStateIndicator.setDrawableRes(R.drawable.ic_exclamation)
        ivCardStateIndicator.setImageColorRes(R.color.red)
        tvCardState.text = getStringL(R.string.card_your_card_is_invalid)
        tvCardState.setTextColorRes(R.color.red)
    }

    /**
     * Only the no-card block stays visible; everything else is gone and takes no space.
     */
    override fun showNoCardInfo() {
        llNoBindCard.visible()
        rlCardInfo.gone()
        clCardActivation.gone()
        separator.gone()
        tvPaymentDestinationDescription.gone()
    }

    /**
     * Hides the whole content area in favor of the info view. The delete action is hidden only if
     * the menu was already created.
     */
    override fun showPaymentCardForbiddenError() {
        mainContentLayout.gone()
        infoView.visible()
        infoView.description = getStringL(R.string.card_management_forbidden)
        deleteCardMenuItem?.isVisible = false
    }

    /**
     * Hides both card and no-card blocks and disables the switch; showActiveCardInfo and
     * showInactiveCardInfo show them again and re-enable it.
     */
    override fun showProgress() {
        progressBar.visible()
        llNoBindCard.invisible()
        rlCardInfo.gone()
        switchPaymentDestination.disable()
    }

    override fun showRemoveCardDialog() {
        // Any earlier dialog is closed first so at most one is on screen; only the positive button
        // reaches presenter.onRemoveCardConfirmed.
        cardDialog?.dismiss()
        cardDialog = RequestDialogFragment(
                title = getStringL(R.string.card_card_removing_title),
                message = getStringL(R.string.card_u_really_wanna_delete_card),
                negativeText = getStringL(R.string.no),
                positiveText = getStringL(R.string.yes),
                colorSchema = BaseDialogFragment.DialogColorSchema.RED,
                positiveAction = { presenter.onRemoveCardConfirmed() }
        )
        cardDialog?.show(supportFragmentManager)
    }
}
