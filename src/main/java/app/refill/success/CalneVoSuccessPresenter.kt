/*
 * Decides after a successful transfer whether to open the in-app store review, and reports each
 * outcome to analytics. Checks and marking run as coroutines on the presenter's scope, so they are
 * skipped while scope is null. The view opens the review, while the router shows the stored
 * pending text as an error.
 */
package app.refill.success

import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.rateus.RateUsPreferencesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CalneVoSuccessPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val rateUsPreferencesUseCase: RateUsPreferencesUseCase,
    private val analytics: TrackingService
) : ScopedPresenter<CalneVoSuccessView, RateUsView>(mainDispatcher) {
    /**
     * Starts empty, and setPendingText ignores null, so the last non-null text is kept.
     */
    private var pendingText: String = ""
    private fun sendNotNeededEvent(hasBeenRatedRecently: Boolean, lowTransferSum: Boolean) {
        // Both flags write the same key, so when both are true the later put wins and only "low
        // transfer sum" is sent.
        val params = hashMapOf<String, String>().apply {
            if (hasBeenRatedRecently) {
                put("inn_app_review_do_not_need_description", "rated recently")
            }
            if (lowTransferSum) {
                put("inn_app_review_do_not_need_description", "low transfer sum")
            }
        }
        analytics.trackEventWithParams("inn_app_review_do_not_need", params)
    }

    fun sendFailureEvent(exception: String) {
        val params = hashMapOf<String, String>().apply {
            put("inn_app_review_failure_exception", exception)
        }
        analytics.trackEventWithParams("inn_app_review_failure", params)
    }

    fun onRateDialogSuccess() {
        scope?.launch {
            rateUsPreferencesUseCase.markReviewed()
            analytics.logInfo("inn_app_review_success")
        }
    }

    /**
     * Example: a sum of 150 with the review allowed takes the else branch and reports low transfer
     * sum, while 250 opens the store review.
     */
    fun reviewManagerInitiated(transferSum: Int) {
        scope?.launch {
            // The review is only offered for transfers of at least 200
            if (rateUsPreferencesUseCase.canShowReview() && transferSum >= 200) {
                view.openStoreReview()
            } else {
                // canShowReview is queried a second time here instead of reusing the first result.
                val hasBeenRatedRecently = !rateUsPreferencesUseCase.canShowReview()
                val lowTransferSum = transferSum < 200
                sendNotNeededEvent(hasBeenRatedRecently, lowTransferSum)
            }
        }
    }

    fun setPendingText(text: String?) {
        text?.let { pendingText = it }
    }

    fun showPendingText() = router.showError(pendingText)

    fun showPendingTextAgain() = router.showError(pendingText)


    fun onRateDialogComplete() {
        analytics.logInfo("inn_app_review_complete")
    }
}
