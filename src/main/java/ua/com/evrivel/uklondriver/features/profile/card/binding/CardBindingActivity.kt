/*
 * Runs a form for adding a payment card: the card number, expiry month and expiry year go to an
 * injected CardBindingPresenter, and this screen shows what the presenter reports back. On each
 * edit, text watchers revalidate all three fields and mark the request as one to repeat. Separate
 * watchers move focus from the number field to the month and then to the year. The presenter is
 * attached in onCreate and detached in onDestroy, and onViewCreated runs only on a fresh start.
 * The intent's navigation state decides where the confirm-code screen or the card-error exit
 * leads, and the activity finishes after either.
 */
package ua.com.evrivel.uklondriver.features.profile.card.binding

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.card.CardData
import app.cardscan.ScanCardFragment
import app.binding.FragmentFormBinding
import app.dialog.ColoredDialogFragment
import formfields.BaseTextWatcher
import formfields.CardNumberWatcher
import formfields.TwoDigitWatcher
import locale.getStringSafe
import app.ui3.Launcher
import app.network.base.BaseNetworkActivity
import org.kodein.di.instance
import payload.PaymentPayload
import payload.StartConfirmCodeModel
import app.payment.ActionHandler
import app.payment.CardBindingPresenter
import app.payment.CardPaymentView
import app.payment.PaymentCardView
import views.hide
import views.setDrawable
import views.setTextColorRes
import views.show
import java.io.Serializable
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.payment.PaymentCardConfirmation
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState

/**
 * Acts as both the presenter's view and its router, since attachView and attachRouter both receive
 * this, so the presenter drives the screen through the overridden callbacks below.
 */
@StabilityInferred(parameters = 0)
class CardBindingActivity : BaseNetworkActivity(), CardPaymentView, PaymentCardView,
    ActionHandler
{
    // Inflated on first access, which is setContentView in onCreate; later accesses reuse that
    // same binding.
    private val binding by lazy { FragmentFormBinding.inflate(layoutInflater) }
    private val presenter: CardBindingPresenter by instance()

    // Read from the intent on every access rather than cached. A missing or wrong-typed extra
    // yields NONE, and API 33+ uses the typed overload.
    private val navigationState: NavigationState
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_NAVIGATION_STATE, NavigationState::class.java) ?: NavigationState.NONE
        } else {
            intent.getSerializableExtra(EXTRA_NAVIGATION_STATE) as? NavigationState ?: NavigationState.NONE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getStringSafe(R.string.add_payment_card))

        bindTextWatchers()

        // Attached before onViewCreated so that any callback the presenter makes during setup
        // already has a view and a router.
        presenter.attachView(this)
        presenter.attachRouter(this)

        // Skipped when the activity is recreated from saved state, so the initial presenter work
        // is not repeated.
        if (savedInstanceState == null) {
            presenter.onViewCreated()
        }
        // Runs on every creation; getStringExtra gives null when the wallet extra is absent.
        presenter.setVerificationCode(intent.getStringExtra(EXTRA_WALLET_ID))
        binding.button.setOnClickListener { onSubmitClicked(binding, it) }
    }

    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)

        super.onDestroy()
    }

    private fun bindTextWatchers() {
        with(binding) {
            // Each validation watcher reads all three fields rather than only s, so the presenter
            // always judges the whole form together.
            etCardNumber.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    presenter.validateCardInput(
                        etCardNumber.text.toString(),
                        etExpirationMonth.text.toString(),
                        etExpirationYear.text.toString())
                    // The first digit tells the card brand icon
                    val drawableIconId =
                        if (s.isEmpty()) {
                            R.drawable.card_icon
                        } else {
                            // For example, "4111" shows visa_back, "5500" shows mastercard_card,
                            // and "3700" falls back to card_icon.
                            when (s[0]) {
                                '4' -> R.drawable.visa_back
                                '5' -> R.drawable.mastercard_card
                                else -> R.drawable.card_icon
                            }
                        }
                    etCardNumber.setDrawable(drawableIconId)
                    // Any edit to any of the three fields sets this flag to true.
                    presenter.setRepeatRequest(true)
                }
            })
            etExpirationMonth.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    presenter.validateCardInput(
                        etCardNumber.text.toString(),
                        etExpirationMonth.text.toString(),
                        etExpirationYear.text.toString())

                    presenter.setRepeatRequest(true)
                }
            })
            etExpirationYear.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    presenter.validateCardInput(
                        etCardNumber.text.toString(),
                        etExpirationMonth.text.toString(),
                        etExpirationYear.text.toString())

                    presenter.setRepeatRequest(true)
                }
            })
            // The focus watchers are registered apart from the validation ones. The card-number
            // watcher gets a callback that focuses the month field, and the month watcher gets one
            // that focuses the year field. The year field gets no callback.
            etCardNumber.addTextChangedListener(
                CardNumberWatcher(ExpirationMonthFocus(this))
            )
            etExpirationMonth.addTextChangedListener(
                TwoDigitWatcher(ExpirationYearFocus(this))
            )
            etExpirationYear.addTextChangedListener(
                TwoDigitWatcher()
            )
        }
    }

    // The error text stays visible until showProgress hides it.
    override fun showErrorMessage(@StringRes messageRes: Int) {
        binding.tvError.apply {
            setText(messageRes)
            show()
        }
    }

    override fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showMessageDialog(
            getStringSafe(messageRes),
            getStringSafe(titleRes),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    override fun showCardConfirmation(
        phone: String,
        paymentCardConfirmation: PaymentCardConfirmation,
        isCardScanned: Boolean,
        showSuccessInsteadLoading: Boolean,
        walletId: String?
    ) {
        // Passes the PAYMENT_CARD state and a payload bundling the confirmation, scan flag,
        // success flag and wallet id, and carries this screen's navigation state forward.
        Launcher.openConfirmCode(
            this,
            StartConfirmCodeModel(
                phone,
                ConfirmCodeState.PAYMENT_CARD,
                PaymentPayload.BindCardPayload(paymentCardConfirmation, isCardScanned, showSuccessInsteadLoading, walletId)
            ),
            navigationState)

        // Removes the form, so going back from the code screen does not return here.
        finish()
    }

    override fun showCardError(walletId: String) {
        // With NONE or any other state, no screen is launched and the activity just finishes.
        when (navigationState) {
            NavigationState.WITHDRAW_FUNDS ->
                Launcher.startWithdrawFundsOptionsActivity(this, walletId)
            NavigationState.REFILL_CARD_OPTIONS ->
                Launcher.startRenreZaActivity(this, walletId)
            NavigationState.MAIN_SCREEN ->
                Launcher.startMainActivity(this, forcedReset = true)
            else -> {}
        }
        finish()
    }

    override fun showText(cardNumber: String?) {
        binding.etCardNumber.setText(cardNumber)
    }

    override fun showTitleAndMessage(expiryMonth: String, expiryYear: String) {
        binding.etExpirationMonth.setText(expiryMonth)
        binding.etExpirationYear.setText(expiryYear)
    }

    override fun hideProgress3() {
        // Despite its name, this adds a new ScanCardFragment to scanCardView on each call. The
        // fragment's arguments receive the activity intent's card-binding-type extra, or null when
        // it is absent.
        ScanCardFragment().apply {
            val paymentExtra =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(EXTRA_CARD_BINDING_TYPE, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_CARD_BINDING_TYPE)
                }
            arguments = Bundle().apply {
                putSerializable(EXTRA_CARD_BINDING_TYPE, paymentExtra)
            }
        }.also {
            supportFragmentManager.beginTransaction()
                .add(R.id.scanCardView, it).commit()
        }
    }

    override fun showProgress() {
        // Only hides the error text; no progress indicator is shown here.
        binding.tvError.hide()
    }

    override fun showSuccess() {
        // Enables submit, while hideKeyboard disables it; both only toggle the button.
        binding.button.isEnabled = true
    }

    override fun hideKeyboard() {
        binding.button.isEnabled = false
    }

    override fun setButtonsEnabled(State: Boolean, expirationMonth: Boolean, expirationYear: Boolean) {
        // Each field turns green when its flag is true and red otherwise; State is the card-number
        // flag.
        binding.etCardNumber.setTextColorRes(
            if (State) R.color.myGreen else R.color.red)
        binding.etExpirationMonth.setTextColorRes(
            if (expirationMonth) R.color.myGreen else R.color.red)
        binding.etExpirationYear.setTextColorRes(
            if (expirationYear) R.color.myGreen else R.color.red)
    }

    override fun onPaymentResult(cardData: CardData?) {
        // Forwards scanned card data, possibly null, to the presenter unchanged.
        presenter.onCardInfoLoaded(cardData)
    }

    private fun onSubmitClicked(binding: FragmentFormBinding, view: View) {
        // Sends the fields' current text as-is, without trimming or reformatting; validation is
        // left to the presenter.
        presenter.addPaymentCard(
            binding.etCardNumber.text.toString(),
            binding.etExpirationMonth.text.toString(),
            binding.etExpirationYear.text.toString()
        )
    }

    companion object {
        /**
         * The intent extra keys are also reused as the argument key handed to ScanCardFragment.
         */
        private const val EXTRA_CARD_BINDING_TYPE = "EXTRA_CARD_BINDING_TYPE"
        private const val EXTRA_NAVIGATION_STATE = "EXTRA_NAVIGATION_STATE"
        private const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"
    }
}
