/*
 * Decides whether the success screen prompts for an in-app review and reports every review outcome
 * to analytics. The prompt is shown only when the rate-us preference says an offer is due and the
 * sum is at least 200. Otherwise an event records why it was skipped. A successful review also
 * stores the offer time through the use case.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.successtransferscreen

import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.domain.contract.DataSource
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter
import ua.com.evrivel.uklondriver.usecase.preferences.RateUsPreferencesUseCase

class TransferMoneySuccessPresenter(
        mainDispatcher: CoroutineDispatcher,
        private val rateUsPreferencesUseCase: RateUsPreferencesUseCase,
        private val evrivelAnalyticsSection: DataSource.EvrivelAnalyticsSection) : DriverPresenter<TransferMoneySuccessView, TransferMoneySuccessRouter>(mainDispatcher) {

    fun onDoneClicked() {
        router.close()
    }

    fun onRateDialogSuccess() {
        rateUsPreferencesUseCase.setLastDateTimeOfferToRateUs()
        evrivelAnalyticsSection.trackEvent("inn_app_review_success")
    }

    fun onRateDialogFailure(exception: String) {
        evrivelAnalyticsSection.trackEvent("inn_app_review_failure", hashMapOf("inn_app_review_failure_exception" to exception))
    }

    fun onRateDialogComplete() {
        evrivelAnalyticsSection.trackEvent("inn_app_review_complete")
    }

    fun reviewManagerInitiated(transferMoneySum: Int) {
        // In the else branch the preference is queried again to record which condition failed; for
        // example, a sum of 150 with an offer due logs only "low transfer sum".
        if (rateUsPreferencesUseCase.isNeedToRateUsOffer() && transferMoneySum >= 200) {
            view.showDialogRateUs()
        } else {
            trackReviewNotNeeded(!rateUsPreferencesUseCase.isNeedToRateUsOffer(),
                    transferMoneySum < 200)
        }
    }

    private fun trackReviewNotNeeded(ratedRecently: Boolean, lowSum: Boolean) {
        val params: MutableMap<String, String> = hashMapOf()
        if (ratedRecently) {
            params["inn_app_review_do_not_need_description"] = "rated recently"
        }
        // Both reasons share one key, so when both hold, "low transfer sum" overwrites "rated
        // recently".
        if (lowSum) {
            params["inn_app_review_do_not_need_description"] = "low transfer sum"
        }
        evrivelAnalyticsSection.trackEvent("inn_app_review_do_not_need", params)
    }

}
