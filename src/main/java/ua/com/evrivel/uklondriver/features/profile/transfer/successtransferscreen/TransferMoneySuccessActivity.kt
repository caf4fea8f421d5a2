/*
 * Shows the success screen for one of three transfer kinds and may offer an in-app review.
 * onCreate attaches the presenter as view and router, starts a review-flow request with the
 * transfer sum from the intent, and then fills the title and InfoView from the reason code. When
 * that request succeeds, the presenter decides whether to call showDialogRateUs, and it receives
 * each review outcome. The Done menu item goes through the presenter back to close, which finishes
 * the activity.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.successtransferscreen

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.utils.logs.Logr
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView

class TransferMoneySuccessActivity : BaseActivity(),
        TransferMoneySuccessView, TransferMoneySuccessRouter {

    companion object {
        const val EXTRA_SUCCESS_REASON_CODE = "extra_success_reason_code"
        const val EXTRA_TRANSFER_MONEY_SUM = "extra_transfer_money_sum"
        const val EXTRA_MESSAGE_TEXT = "extra_message_text"
        /**
         * Reason codes expected in EXTRA_SUCCESS_REASON_CODE. Any other value, including the
         * default -1 used when the extra is missing, makes onCreate throw.
         */
        const val TRANSFER_MONEY_TO_DRIVER_CALL_SIGN_SUCCESS = 100
        const val TRANSFER_MONEY_TO_CARD_SUCCESS = 101
        const val TRANSFER_MONEY_TO_PURSE_SUCCESS = 102
    }

    /**
     * Kept only in source: it marks Int parameters meant to hold a reason code and is not checked
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SuccessReasonCode

    override val layoutId: Int = R.layout.activity_success_screen

    /**
     * Each access calls findViewById again, so nothing is cached.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val infoView: InfoView get() = findViewById(R.id.infoView)

    private val presenter: TransferMoneySuccessPresenter by instance()
    /**
     * Assigned in requestReview from onCreate. showDialogRateUs uses it only when reviewInfo is
     * set, which happens after this assignment.
     */
    private lateinit var manager: ReviewManager
    private var reviewInfo: ReviewInfo? = null
    private var rateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)

        presenter.takeView(this)
        presenter.takeRouter(this)

        // A missing sum defaults to 0, below the presenter's threshold of 200, so no review prompt
        // follows.
        requestReview(intent.getIntExtra(EXTRA_TRANSFER_MONEY_SUM, 0))
        handleSuccessReason(intent.getIntExtra(EXTRA_SUCCESS_REASON_CODE, -1))
    }

    private fun requestReview(sum: Int) {
        manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow()
                .addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        // Stored before the presenter is notified, because the presenter may call
                        // showDialogRateUs right away, and that method reads this value.
                        reviewInfo = request.result
                        presenter.reviewManagerInitiated(sum)
                    } else {
                        // On failure reviewInfo stays null, so showDialogRateUs would do nothing
                        // and the presenter is never asked.
                        Logr.e("TransferMoneySuccessActivity.initReviews", "request is not successful: $request")
                    }
                }
    }

    private fun handleSuccessReason(@SuccessReasonCode reason: Int) {
        when (reason) {
            TRANSFER_MONEY_TO_DRIVER_CALL_SIGN_SUCCESS -> showDriverTransferSuccess()
            TRANSFER_MONEY_TO_CARD_SUCCESS -> showCardTransferSuccess()
            TRANSFER_MONEY_TO_PURSE_SUCCESS -> showPurseTransferSuccess()
            else -> throw IllegalArgumentException("Handle it!")
        }
    }

    private fun showDriverTransferSuccess() {
        setTitle(R.string.success_screen_transfer_money_to_driver_title)
        infoView.run {
            setImageInfo(R.drawable.ic_wallet_to_wallet)
            setTitle(getStringL(R.string.success_screen_thanks_title))
            setDescription(obtainMessageText())
        }
    }

    private fun showCardTransferSuccess() {
        this.title = getStringL(R.string.success_screen_transfer_money_to_card_title)
        infoView.run {
            setImageInfo(R.drawable.ic_wallet_to_card)
            setTitle(getStringL(R.string.success_screen_thanks_title))
            setDescription(obtainMessageText())
        }
    }

    private fun showPurseTransferSuccess() {
        setTitle(R.string.transfer_money_to_purse_success_title)
        infoView.run {
            setImageInfo(R.drawable.ic_card_to_wallet)
            setTitle(getStringL(R.string.transfer_money_to_purse_success_thanks))
            setDescription(obtainMessageText())
        }
    }

    private fun obtainMessageText(): String {
        val messageText = intent.getStringExtra(EXTRA_MESSAGE_TEXT)
        if (messageText.isNullOrEmpty()) {
            Logr.e("TransferMoneySuccessActivity.obtainMessage", "Message from Intent is null, message: $messageText")
        }
        // Falls back to an empty description. An empty extra is logged as well as a missing one.
        return messageText ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_success_screen, menu)
        return true
    }

    override fun onDestroy() {
        // Undoes the takeView and takeRouter calls from onCreate.
        presenter.dropView(this)
        presenter.dropRouter(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.action_done -> {
                    presenter.onDoneClicked()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onStop() {
        rateDialog?.run { if (isShowing) dismiss() }
        super.onStop()
    }

    override fun showDialogRateUs() {
        // Does nothing without reviewInfo. The complete listener fires after either the success or
        // the failure listener, so onRateDialogComplete is reported in both cases.
        reviewInfo?.let {
            manager.launchReviewFlow(this, it)
                    .addOnSuccessListener { presenter.onRateDialogSuccess() }
                    .addOnFailureListener { e ->
                        Logr.e("TransferMoneySuccessActivity.showDialogRateUs", "onFailure: $e")
                        presenter.onRateDialogFailure(e.toString())
                    }
                    .addOnCompleteListener { presenter.onRateDialogComplete() }
        }
    }

    /**
     * Called by the presenter when Done is pressed. Finishing leads to onDestroy, which detaches
     * the presenter.
     */
    override fun close() {
        finish()
    }

}
