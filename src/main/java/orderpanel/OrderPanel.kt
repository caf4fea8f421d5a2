package orderpanel

import android.content.res.Configuration
import app.order5.Order2

/**
 * Interface for Driver Order Panel
 */
interface OrderPanel {

    // ===============================
    // Visibility Control
    // ===============================

    fun refresh()

    /**
     * Only hides the panel; reset() is the separate call that returns it to its initial state.
     */
    fun hide()

    /**
     * Resets the panel to initial state
     */
    fun reset()

    /**
     * Configuration change
     */
    fun onConfigurationChanged(newConfig: Configuration)

    // ===============================
    // Content Management
    // ===============================

    /**
     * Shows order details with relevant activities
     * @param order Order to display
     * @param canCancelOrder Whether order can be cancelled
     * @param availableActivities Available order activities
     */
    fun showOrderDetails(order: Order2, canCancelOrder: Boolean, availableActivities: List<Int>)

    /**
     * Shows rating screen
     * @param clientRating Client rating
     * @param completedOrdersCount Number of completed orders (optional)
     */
    fun showRating(clientRating: Float, completedOrdersCount: Int?)

    /**
     * Declares no parameters, so whatever a retry needs must be kept by the implementation.
     */
    fun onRetry()

    // ===============================
    // State Control
    // ===============================

    /**
     * Expands panel to full height
     */
    fun expand()

    /**
     * Collapses panel to compact height
     */
    fun collapse()

    /**
     * Checks if panel is expanded
     */
    fun isExpanded(): Boolean

    /**
     * Sets progress
     */
    fun setProgress(percent: Int)

    /**
     * Sets status text
     */
    fun setStatusText(primary: String, secondary: String)

    /**
     * Sets panel title
     */
    fun setTitle(title: String)

    // ===============================
    // Actions Setup
    // ===============================

    /**
     * Sets up callbacks for user actions
     * @param onOrderAction General order actions
     * @param onCancelWithActivity Order cancellation with activity
     * @param onOrderCancel Simple order cancellation
     * @param onClose Panel close action
     */
    fun setupActions(
        onOrderAction: (Order2?) -> Unit,
        onCancelWithActivity: (Order2?, Int) -> Unit,
        onOrderCancel: (Order2?) -> Unit,
        onClose: () -> Unit
    )
}
