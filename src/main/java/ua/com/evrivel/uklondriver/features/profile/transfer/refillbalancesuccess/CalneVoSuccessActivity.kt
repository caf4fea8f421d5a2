/*
 * Shows a success screen after a balance transfer, filled from intent extras: toolbar title, info
 * title and message, wallet id, a request code and a reason code. onCreate attaches itself to the
 * presenter as both view and router, then asks the Play review manager for a review flow. When
 * that request succeeds, the resulting ReviewInfo is stored and the presenter is told, so the
 * presenter can later call openStoreReview. Button and back presses go to the presenter, and the
 * presenter is detached in onDestroy.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillbalancesuccess

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseActivity
import app.binding.ButtonInfoBinding
import app.locale.getStringSafe
import app.logging2.Logger2
import app.refill.success.RateUsView
import app.refill.success.CalneVoSuccessPresenter
import app.refill.success.CalneVoSuccessView
import app.ui3.Launcher
import com.google.android.gms.tasks.Task
import extensions.setOnBackPressedCallback
import org.kodein.di.instance
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ua.com.evrivel.uklondriver.R

class CalneVoSuccessActivity : BaseActivity(), CalneVoSuccessView, RateUsView {

    private val presenter: CalneVoSuccessPresenter by instance()
    private val bindingDelegate: ButtonInfoBinding by lazy {
        ButtonInfoBinding.inflate(layoutInflater)
    }
    private lateinit var manager: ReviewManager
    /**
     * Stays null until requestReviewFlow succeeds, and openStoreReview does nothing while it is
     * null.
     */
    private var reviewInfo: ReviewInfo? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Completion handler for requestReviewFlow; on failure only a warning is logged, so the
     * presenter never gets reviewManagerInitiated.
     */
    private fun initReviews(request: Task<*>, requestCode: Int) {
        if (request.isSuccessful) {
            // The result is read only after isSuccessful, because reading the result of a failed
            // Task throws.
            val reviewInfo = request.result as ReviewInfo
            this.reviewInfo = reviewInfo
            presenter.reviewManagerInitiated(requestCode)
        } else {
            Logger2.instance.logWarningWithTag(
                "TransferMoneySuccessActivity.initReviews",
                "request is not successful: $request"
            )
        }
    }

    private fun obtainMessage(): String {
        val message = intent.getStringExtra("EXTRA_MESSAGE_TEXT")
        // A missing or empty message is logged; null then becomes an empty string and an empty
        // message passes through unchanged.
        if (message.isNullOrEmpty()) {
            Logger2.instance.logWarningWithTag(
                "TransferMoneySuccessActivity.obtainMessage",
                "Message from Intent is null, message: $message"
            )
        }
        return message ?: ""
    }

    /**
     * Falls back to a localized default title when the extra is absent.
     */
    private fun obtainTitle(): String =
        intent.getStringExtra("EXTRA_TITLE")
            ?: getStringSafe(R.string.deposit_admin_add_balance_title)

    private fun onDoneClicked(view: View) {
        presenter.showPendingText()
    }

    /**
     * Only reason code 102 is handled; any other code, including the default -1 when the extra is
     * absent, throws from onCreate.
     */
    private fun handleSuccessReason(code: Int) {
        when (code) {
            REASON_CODE_APPEARS_IN_HISTORY -> {
                showInfoView()
            }
            else -> throw IllegalArgumentException("Handle it!")
        }
    }

    /**
     * Only logs the failure and reports its text to the presenter; nothing is shown on screen.
     */
    private fun showDialogRateUs(ex: Exception) {
        Logger2.instance.logWarningWithTag(
            "TransferMoneySuccessActivity.showDialogRateUs",
            "onFailure: $ex"
        )
        presenter.sendFailureEvent(ex.toString())
    }

    /**
     * The complete listener runs whether the flow succeeded or failed, so the presenter gets
     * onRateDialogComplete in both cases.
     */
    override fun openStoreReview() {
        val info = reviewInfo
        if (info != null) {
            manager.launchReviewFlow(this, info)
                .addOnSuccessListener {
                    presenter.onRateDialogSuccess()
                }
                .addOnFailureListener { e ->
                    showDialogRateUs(e)
                }
                .addOnCompleteListener {
                    presenter.onRateDialogComplete()
                }
        }
    }

    /**
     * Opens the wallet details for walletId and closes this screen.
     */
    override fun showError(walletId: String) {
        Launcher.startWalletDetailsActivity(this, walletId, false)
        finish()
    }

    private fun showInfoView() {
        val binding = binding
        val infoView = binding.infoView

        infoView.setIconImage(R.mipmap.ic_dollars)
        infoView.setTitle(obtainTitle())
        infoView.setDescription(obtainMessage())
    }

    /**
     * Assigns the lateinit manager; openStoreReview reaches it only after reviewInfo is set, which
     * happens after this assignment.
     */
    private fun initReviews(requestCode: Int) {
        val manager = ReviewManagerFactory.create(this)
        this.manager = manager

        manager.requestReviewFlow().addOnCompleteListener { task ->
            initReviews(task, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        toolbar.title = intent.getStringExtra("EXTRA_ACTIVITY_TITLE")
            ?: getStringSafe(R.string.deposit_admin_add_balance_activity_title)
        setSupportActionBar(binding.toolbar)

        // The presenter is attached before the calls below, so it has a view when they reach it.
        presenter.attachView(this)
        presenter.attachRouter(this)
        presenter.setPendingText(intent.getStringExtra("EXTRA_WALLET_ID"))
        // This int extra, default 0, is passed as the request code that comes back through
        // reviewManagerInitiated.
        initReviews(intent.getIntExtra("EXTRA_TRANSFER_MONEY_SUM", 0))
        handleSuccessReason(intent.getIntExtra("EXTRA_SUCCESS_REASON_CODE", -1))

        binding.button.setOnClickListener {
            onDoneClicked(it)
        }

        // A back press does not finish the screen here; it is left to the presenter.
        setOnBackPressedCallback(this) {
            presenter.showPendingTextAgain()
        }
    }

    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onStop() {
        alertDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        super.onStop()
    }

    /**
     * The first access, in onCreate, inflates the lazy binding; later accesses reuse it.
     */
    private val binding get() = bindingDelegate

    companion object {
        /**
         * The only reason code that handleSuccessReason accepts.
         */
        private const val REASON_CODE_APPEARS_IN_HISTORY = 102
    }
}
