/*
 * Records which compensation reason the user picked for an order, logs a matching analytics event,
 * and passes the request to the router. setOrderId and setScreenType store state that every issue
 * method reads. setOrderId must be called first, because orderId is lateinit. setScreenType is
 * optional: without it no event is logged, but the request is still sent. Each issue method runs
 * the same two steps in the same order: it logs an event for the screen, then calls
 * router.issueCompensation with the COMPENSATION category and one TicketReason.
 */
package compensation

import app.platform.TrackingService
import app.network.base.ProgressView
import app.network.base.ScopedPresenter
import app.ticket2.TicketCategory
import app.ticket2.TicketReason
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import kotlinx.coroutines.CoroutineDispatcher

class IssueCompensationPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val evrivelAnalyticsSection: TrackingService
) : ScopedPresenter<ProgressView, CompensationView>(mainDispatcher) {

    /**
     * Reading this before setOrderId runs throws UninitializedPropertyAccessException, so every
     * issue method fails until an id is set.
     */
    private lateinit var orderId: String
    /**
     * Null, or any OpenedFrom value other than the three matched below, means no analytics event
     * is logged, while routing still happens.
     */
    private var screenType: TicketDetailsActivity.OpenedFrom? = null

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    /**
     * The parameter named orderType is stored as the screen type and only changes which analytics
     * event name is logged.
     */
    fun setScreenType(orderType: TicketDetailsActivity.OpenedFrom?) {
        screenType = orderType
    }

    fun issueMapErrorCompensation() {
        // CURRENT_ORDER and CURRENT_ORDER_DELIVERY share the "actions_" event, and ARCHIVE_ORDER
        // uses the "archive_" event. The else branch keeps the when exhaustive for null and any
        // other value.
        when (screenType) {
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER,
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                evrivelAnalyticsSection.logInfo("actions_issue_accomp_route")
            }
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER -> {
                evrivelAnalyticsSection.logInfo("archive_issue_comp_route")
            }
            else -> {}
        }
        // Runs after logging whatever the screen type is, so the request goes out even when no
        // event was recorded.
        router.issueCompensation(
            orderId,
            TicketCategory.COMPENSATION.value,
            TicketReason.MAP_ERROR.reason,
        )
    }

    /**
     * Same flow as the map error case, with RIDER_ABSENCE as the reason and "norider" event names.
     */
    fun issueRiderAbsenceCompensation() {
        when (screenType) {
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER,
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                evrivelAnalyticsSection.logInfo("actions_issue_comp_norider")
            }
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER -> {
                evrivelAnalyticsSection.logInfo("archive_issue_comp_norider")
            }
            else -> {}
        }
        router.issueCompensation(
            orderId,
            TicketCategory.COMPENSATION.value,
            TicketReason.RIDER_ABSENCE.reason,
        )
    }

    /**
     * Same flow, with PAYMENT_REFUSAL as the reason and "nopay" event names.
     */
    fun issuePaymentRefusalCompensation() {
        when (screenType) {
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER,
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                evrivelAnalyticsSection.logInfo("actions_issue_comp_nopay")
            }
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER -> {
                evrivelAnalyticsSection.logInfo("archive_issue_comp_nopay")
            }
            else -> {}
        }
        router.issueCompensation(
            orderId,
            TicketCategory.COMPENSATION.value,
            TicketReason.PAYMENT_REFUSAL.reason,
        )
    }

    /**
     * Same flow, with IDLE as the reason and "idle" event names.
     */
    fun issueIdleCompensation() {
        when (screenType) {
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER,
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                evrivelAnalyticsSection.logInfo("actions_issue_comp_idle")
            }
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER -> {
                evrivelAnalyticsSection.logInfo("archive_issue_comp_idle")
            }
            else -> {}
        }
        router.issueCompensation(
            orderId,
            TicketCategory.COMPENSATION.value,
            TicketReason.IDLE.reason,
        )
    }

    /**
     * The events are named "recount", but the reason sent is RECALCULATION_PAYMENT_REFUSAL rather
     * than PAYMENT_REFUSAL.
     */
    fun issueRecalculationCompensation() {
        when (screenType) {
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER,
            TicketDetailsActivity.OpenedFrom.CURRENT_ORDER_DELIVERY -> {
                evrivelAnalyticsSection.logInfo("actions_issue_comp_recount")
            }
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER -> {
                evrivelAnalyticsSection.logInfo("archive_issue_comp_recount")
            }
            else -> {}
        }
        router.issueCompensation(
            orderId,
            TicketCategory.COMPENSATION.value,
            TicketReason.RECALCULATION_PAYMENT_REFUSAL.reason,
        )
    }
}
