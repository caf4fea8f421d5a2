/*
 * Logs scan analytics, then forwards calls: startScan to the view, which installs and scans, and
 * openCardIo to the navigator.
 */
package app.cardscan

import app.network.base.ScopedPresenter
import app.payment.PaymentAction
import app.platform.TrackingService
import kotlinx.coroutines.CoroutineDispatcher

class ScanCardPresenter(
  mainDispatcher: CoroutineDispatcher,
  private val analytics: TrackingService
) : ScopedPresenter<ScanCardView, CardIoNavigator>(mainDispatcher) {
  /**
   * lateinit: startScan throws unless the fragment set this first.
   */
  lateinit var cardBindingType: PaymentAction

  fun startScan() {
    // Logged for every type; ADD_CARD and TRANSFER_MONEY log one more event each.
    analytics.logInfo("card_scanner_wallet_attempt")
    when (cardBindingType) {
      PaymentAction.ADD_CARD -> analytics.logInfo("card_scanner_attempt")
      PaymentAction.TRANSFER_MONEY -> analytics.logInfo("card_scanner_onetime_attempt")
      else -> Unit
    }

    view.startCardScan()
  }

  fun openCardIo() {
    router.openCardIoScreen()
  }

  fun logProgressException(progress: Long, totalBytes: Long) {
    analytics.trackEventWithParams(
      event = "android_card_io_progress_exception",
      properties = mapOf("progress" to progress, "total_bytes" to totalBytes)
    )
  }
}
