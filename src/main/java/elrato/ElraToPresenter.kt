/*
 * Presents the order issue screen: once a view attaches, it shows the road accident and
 * compensation options only when the matching remote flags are on, and each user action logs an
 * analytics event picked by where the screen was opened from before telling the view what to open.
 * Sending an accident report runs ticket creation on the IO dispatcher inside the presenter scope,
 * then either maps the failure to an error message or shows a check mark and finishes. The order
 * id must be set before any action that reads it.
 */
package elrato

import androidx.compose.runtime.internal.StabilityInferred
import app.errors.AddressException
import app.errors.BonusException
import app.errors.ClientException
import app.errors.DocumentException
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.ticket2.TicketCategory
import app.ticket2.TicketReason
import app.ui2.CheckMarkStyle
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity.OpenedFrom
import courier.tickets.AccidentTicketCreator
import firebase.FirebaseCase
import mvp.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 0)
class ElraToPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val sendRoadAccidentTicketUseCase: AccidentTicketCreator,
    private val firebaseCase: FirebaseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : ScopedPresenter<ElraToView, Disposable>(mainDispatcher) {

    /**
     * Being lateinit, calling onRoadAccidentAccepted, onCompensationClicked or
     * onRouteComplaintClicked before setOrderId throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private var roadAccidentFlag = false
    /**
     * Chooses the analytics prefix; null or any value besides the three handled leaves the event
     * unlogged, while the view still navigates.
     */
    private var ticketType: OpenedFrom? = null

    /**
     * Runs only after the sending progress is hidden, so the success check mark takes its place
     * before the view is finished.
     */
    private suspend fun onRoadAccidentSent() {
        view.showProgress(CheckMarkStyle.CHECK_MARK)
        // Keep the check mark on screen for a second before finishing
        delay(1000)
        view.hideProgress()
        view.finishSending()
    }

    /**
     * The first branch whose exception type matches picks the message resource; anything unmatched
     * falls back to the generic error.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is BonusException -> view.showErrorMessage(R.string.technical_error)
            is DocumentException -> view.showErrorMessage(R.string.error_doc)
            is ClientException -> view.showErrorMessage(R.string.error_phone)
            is AddressException -> view.showErrorMessage(R.string.error_address_text)
            else -> view.showGenericError()
        }
    }

    private fun checkCompensation() {
        if (firebaseCase.isCompensationEnabled()) {
            view.showCompensationDialog()
        }
    }

    private fun checkRoadAccidentReport() {
        if (firebaseCase.isMapViewEnabled()) {
            view.showRoadAccidentReport()
        }
    }

    fun setRoadAccidentFlag(value: Boolean) {
        roadAccidentFlag = value
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setTicketType(ticketType: OpenedFrom?) {
        this.ticketType = ticketType
    }

    fun onRoadAccidentClicked() {
        when (ticketType) {
            OpenedFrom.CURRENT_ORDER, OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo("actions_issue_accident")
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo("archive_issue_accident")
            else -> {}
        }
        view.openRoadAccidentForm()
    }

    fun onRoadAccidentAccepted() {
        when (ticketType) {
            OpenedFrom.CURRENT_ORDER, OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo("actions_issue_accident_send")
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo("archive_issue_accident_send")
            else -> {}
        }
        // When scope is null nothing is launched, so no ticket is sent and the view gets no
        // response.
        scope?.launch {
            try {
                withContext(ioDispatcher) {
                    sendRoadAccidentTicketUseCase.createAccidentTicket(orderId)
                }
            } catch (th: Throwable) {
                // Progress is hidden on both outcomes; returning here keeps a failure from
                // reaching the success path.
                view.hideProgress()
                showError(th)
                return@launch
            }
            view.hideProgress()
            onRoadAccidentSent()
        }
    }

    fun onCompensationClicked() {
        // Always logged with the current-order prefix, whatever ticketType holds.
        evrivelAnalyticsSection.logInfo("actions_issue_comp")
        view.openCompensation(orderId)
    }

    fun onRouteComplaintClicked() {
        when (ticketType) {
            OpenedFrom.CURRENT_ORDER, OpenedFrom.CURRENT_ORDER_DELIVERY -> evrivelAnalyticsSection.logInfo("actions_issue_map")
            OpenedFrom.ARCHIVE_ORDER -> evrivelAnalyticsSection.logInfo("archive_issue_map")
            else -> {}
        }
        view.openRouteComplaint(
            orderId = orderId,
            categoryId = TicketCategory.ROUTE_COMPLAINT.value,
            reason = TicketReason.ROUTE_COMPLAINT.reason
        )
    }

    /**
     * The flags are read on every attach, so the visible sections follow the remote values at that
     * moment.
     */
    override fun attachView(view: ElraToView) {
        super.attachView(view)
        checkRoadAccidentReport()
        checkCompensation()
    }
}
