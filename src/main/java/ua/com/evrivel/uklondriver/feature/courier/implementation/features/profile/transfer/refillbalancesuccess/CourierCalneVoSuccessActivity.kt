/*
 * Shows the result screen after a balance refill, using the payment method, title and message
 * passed in the launching intent. The activity serves the presenter as both its view and its
 * router: it is attached in onCreate and detached in onDestroy. User actions are passed to the
 * presenter rather than handled here. The presenter answers through showPaymentHint, which sets
 * the toolbar title, and close, which leaves the screen.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess

import android.os.Build
import android.os.Bundle
import android.view.View
import app.dialog.BaseActivity
import ui.binding.InfoButtonBinding
import app.domain.PaymentMethod3
import androidx.activity.addCallback
import locale.getStringSafe
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import resources.R

internal class CourierCalneVoSuccessActivity :
    BaseActivity(),
    ReplenishView,
    ReplenishNavigator {
    private val presenter: CourierCalneVoSuccessPresenter by instance()

    private val binding: InfoButtonBinding by lazy { InfoButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Both attachments come before the presenter calls below, so any callback they trigger
        // already reaches this activity.
        presenter.attachView(this)
        presenter.attachRouter(this)
        // The typed overload only exists from API 33. Older versions cast instead. Either way the
        // result is null when the extra is missing or not a PaymentMethod3, and that null is passed
        // on to the presenter.
        val source =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_REFILL_SOURCE,
                    PaymentMethod3::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_REFILL_SOURCE) as? PaymentMethod3
            }
        presenter.setPaymentMethod(source)
        // Back does not finish the screen directly; the presenter decides. Passing this activity
        // as owner removes the callback when its lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(this) { presenter.onCancel() }
        setSupportActionBar(binding.toolbar)
        with(binding.infoView) {
            setIconImage(R.drawable.ic_lower_x)
            // With no title extra the screen falls back to a resource string, so the title is
            // never null.
            title =
                intent.getStringExtra(EXTRA_TITLE)
                    ?: getStringSafe(this@CourierCalneVoSuccessActivity, R.string.all_cash)
            // A missing message becomes an empty description instead of null.
            setDescription(intent.getStringExtra(EXTRA_MESSAGE_TEXT).orEmpty())
        }
        binding.button.setOnClickListener(::onCloseClicked)
    }

    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    /**
     * Opens the main screen with a cleared back stack and then finishes this activity, so back
     * cannot return here.
     */
    override fun close() {
        CourierNavigator.openMainCleared(this)
        finish()
    }

    override fun showPaymentHint(title: String) {
        binding.toolbar.title = title
    }

    /**
     * The clicked view is not needed because the button only tells the presenter the payment is
     * complete.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPaymentComplete()
    }

    /**
     * Launchers must use these keys, and EXTRA_REFILL_SOURCE must hold a PaymentMethod3, or the
     * presenter receives null.
     */
    companion object {
        const val EXTRA_REFILL_SOURCE = "EXTRA_REFILL_SOURCE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE_TEXT = "EXTRA_MESSAGE_TEXT"
    }
}
