/*
 * Binds the children of the floating layout and shows a status panel for one order and transition.
 * show stores the order and type, hides the floating section, fades the status section in and sets
 * the title and message. A swipe-open callback and a close-button callback forward to listeners
 * supplied through setListeners. Those calls do nothing after clearListeners, and they may pass
 * nulls before the first show.
 */
package floatingwidget

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.domain.StatusTransition
import app.order5.Order2
import app.ui.listeners.SwipeListeners
import app.locale.getStringSafe
import app.ui2.ViewUtils
import com.zerobranch.layout.SwipeLayout

@StabilityInferred(parameters = 0)
class StatusWidgetView(floatingWidgetView: View) {
    private val context = floatingWidgetView.context

    private val statusContent = floatingWidgetView.findViewById<LinearLayout>(R.id.statusContent)
    private val floatingContent =
        floatingWidgetView.findViewById<ConstraintLayout>(R.id.floatingContent)
    private val statusLayout = floatingWidgetView.findViewById<LinearLayout>(R.id.statusLayout)
    private val closeButtonContainer =
        floatingWidgetView.findViewById<ViewGroup>(R.id.closeButtonContainer)
    private val swipeLayout = floatingWidgetView.findViewById<SwipeLayout>(R.id.swipe_layout)
    private val dismissButtonContainer =
        floatingWidgetView.findViewById<ViewGroup>(R.id.dismissLayout)
    private val titleView = floatingWidgetView.findViewById<TextView>(R.id.title)
    private val subtitleView = floatingWidgetView.findViewById<TextView>(R.id.subtitle)
    private val messageView = floatingWidgetView.findViewById<TextView>(R.id.message)

    private var changeStatusListener: ((Order2?, StatusTransition?) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    /**
     * Stays null until show runs, so the swipe callback can report (null, null) if the panel is
     * swiped before any order is bound.
     */
    private var order: Order2? = null
    private var type: StatusTransition? = null

    init {
        setupListeners()
        initSwipeLayout()
    }

    private fun initSwipeLayout() {
        subtitleView.text = context.getStringSafe(R.string.swipe_to_change_status)
        swipeLayout.setEnabledSwipe(true)
    }

    private fun setupListeners() {
        // Close clicks go to closeListener only while one is set; after clearListeners they are
        // ignored.
        closeButtonContainer.setOnClickListener { invokeCloseCallback(it) }
        swipeLayout.W(
            SwipeListeners.createOpenListener {
                changeStatusListener?.invoke(order, type)
            }
        )
        dismissButtonContainer.setOnClickListener { closeSwipe(it) }
    }

    private fun invokeCloseCallback(view: View) {
        closeListener?.invoke()
    }

    private fun closeSwipe(view: View) {
        swipeLayout.x()
    }

    fun setListeners(onChangeStatusClicked: (Order2?, StatusTransition?) -> Unit, onCloseClicked: () -> Unit) {
        changeStatusListener = onChangeStatusClicked
        closeListener = onCloseClicked
    }

    fun clearListeners() {
        changeStatusListener = null
        closeListener = null
    }

    /**
     * The fields must be assigned before updateMessage, which reads the stored order rather than
     * taking it as an argument.
     */
    fun show(order: Order2, type: StatusTransition) {
        this.order = order
        this.type = type

        hideFloatingContent()

        // Overrides the default fade-in length with 400 ms; the section is made visible before the
        // animation starts.
        AnimationUtils.loadAnimation(context, android.R.anim.fade_in).also {
            it.duration = 400
            ViewUtils.setVisible(statusContent)
            statusContent.startAnimation(it)
        }

        updateMessage(type)
        updateTitle(type)
    }

    fun hideFloatingContent() {
        ViewUtils.setGone(floatingContent)
    }

    fun hideStatusContent() {
        ViewUtils.setGone(statusContent)
    }

    /**
     * A when expression with no else branch, so it must cover every StatusTransition value.
     */
    private fun updateTitle(type: StatusTransition) {
        titleView.text = context.getStringSafe(
            when (type) {
                StatusTransition.TO_ARRIVED -> R.string.status_title_arrived
                StatusTransition.TO_COMPLETED -> R.string.status_title_completed
            }
        )
    }

    // Shows the address of the first route point when arriving, the last one when completing
    private fun updateMessage(type: StatusTransition) {
        // A null route, a null point list or an empty list gives null text, which clears the view.
        // With a single route point, both transitions show the same address.
        messageView.text = when (type) {
            StatusTransition.TO_ARRIVED -> order?.route?.routePoints?.firstOrNull()?.address
            StatusTransition.TO_COMPLETED -> order?.route?.routePoints?.lastOrNull()?.address
        }
    }

    companion object
}
