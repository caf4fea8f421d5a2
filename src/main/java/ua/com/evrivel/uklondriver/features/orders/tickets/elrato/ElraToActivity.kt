/*
 * Builds a screen that lists ticket options as up to three tappable cells, reading the order id,
 * an opened-from value and a road-accident flag from the launching intent. In onStart the activity
 * hands those values to the presenter, attaches itself as view and router, and fills the first
 * cell. The presenter then calls back through ElraToView to reveal the other two cells, show error
 * or road-accident dialogs, or open follow-up screens. Attachment lasts from onStart to onStop,
 * and any open dialog is dismissed on pause.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.elrato

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.TripleCellsBinding
import app.dialog.ColoredDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.locale.getStringSafe
import app.mocklocation.Drawables
import app.network.base.BaseNetworkActivity
import app.ui.cells.MainTextCell
import app.ui3.Launcher
import cellview.IconCell
import kotlinx.coroutines.launch
import drarodor.InflatingModuleCellAlt
import elrato.ElraToPresenter
import elrato.ElraToView
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.theme2.ColorResolver
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity.OpenedFrom
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsExtras

class ElraToActivity : BaseNetworkActivity(), ElraToView {

    /**
     * Resolved from the Kodein container on first use; the same presenter receives both the view
     * and the router attachment.
     */
    private val presenter: ElraToPresenter by instance()

    private val cacheResourcesResolver: ColorResolver by instance()

    /**
     * Inflated on first access, which happens in onCreate before the toolbar and cells read it.
     */
    private val binding by lazy {
        TripleCellsBinding.inflate(layoutInflater)
    }

    /**
     * On API 33 and above the typed overload is used. Below it, the untyped value is cast with
     * as?, so a missing extra or one of another type gives null instead of throwing.
     */
    private fun getOpenedFromActivity(): OpenedFrom? {
        return if (SDK_INT >= TIRAMISU) {
            intent.getSerializableExtra(
                "extra_opened_from_activity",
                OpenedFrom::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_opened_from_activity") as? OpenedFrom
        }
    }

    private fun initToolbar() = with(binding.toolbar) {
        setupToolbar(
            toolbar = this,
            title = this@ElraToActivity.getStringSafe(R.string.orders_ticket_type_problems)
        )
        showHomeButton()
    }

    /**
     * Holds only the most recent dialog, so showDialog and onPause can dismiss it before anything
     * replaces it.
     */
    private var currentDialog: RequestDialogFragment? = null

    /**
     * Set just before the road-accident dialog is built. showDialog copies it into a local and
     * clears it, so only that one dialog gets the accept callback. For example, a later generic
     * error dialog captures false.
     */
    private var roadAccidentDialogRequested = false

    private fun showDialog(
        title: String,
        message: String,
        colorSchema: ColoredDialogFragment.ColorSchema,
        acceptButtonText: String,
    ) {
        // Keeps at most one dialog on screen by dismissing the previous one before building the
        // next.
        currentDialog?.dismiss()
        // Back press runs onRoadAccidentAccepted only for the road accident dialog.
        val isRoadAccident = roadAccidentDialogRequested
        roadAccidentDialogRequested = false
        currentDialog = createDialog(
            title = title,
            description = message,
            colorSchema = colorSchema,
            confirmationText = acceptButtonText,
            onDismiss = { if (isRoadAccident) presenter.onRoadAccidentAccepted() }
        ).also {
            it.showIfNotAdded(supportFragmentManager)
        }
    }

    /**
     * Shows the first cell with a left icon, a text label and a question icon on the right, tinted
     * through the resolver. Tapping it calls presenter.onCompensationClicked. It runs on every
     * onStart that has an order id, rebuilding the cell each time.
     */
    private fun initCompensationView() {
        with(binding.firstCell) {
            setVisibility(View.VISIBLE)

            val secondIconCell = IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_arrow_19)
                imageView.setColorFilter(cacheResourcesResolver.iconTint())
            }
            setLeftBlock(secondIconCell)

            val mainTextCell = MainTextCell(context).apply {
                mainTextView.setTextColor(cacheResourcesResolver.mainTextColor())
                mainTextView.setText(R.string.f24)
            }
            setMainBlock(mainTextCell)

            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_question)
                    imageView.setColorFilter(cacheResourcesResolver.iconTint())
                }
            )

            attachBlocks()
            setMainDrawable(cacheResourcesResolver.mainDrawable())

            // The click handler is registered inside a coroutine of the activity's lifecycleScope
            // and is given that same scope.
            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.onCompensationClicked()
                }
            }
        }
    }

    /**
     * Not called from this activity; it runs only through ElraToView.
     */
    override fun showRoadAccidentReport() {
        // Fills the second cell, which stays hidden until the presenter calls this method; its
        // right block is an InflatingModuleCellAlt rather than an icon.
        with(binding.secondCell) {
            setVisibility(View.VISIBLE)

            val secondIconCell = IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_receipt_38)
                imageView.setColorFilter(cacheResourcesResolver.iconTint())
            }
            setLeftBlock(secondIconCell)

            val textCell = MainTextCell(context).apply {
                mainTextView.setTextColor(cacheResourcesResolver.mainTextColor())
                mainTextView.setText(R.string.f25)
            }
            setMainBlock(textCell)

            val recyclerView = InflatingModuleCellAlt(context)

            setRightBlock(recyclerView)

            attachBlocks()

            setMainDrawable(cacheResourcesResolver.mainDrawable())

            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.onRoadAccidentClicked()
                }
            }
        }
    }

    /**
     * Not called from this activity; it runs only through ElraToView.
     */
    override fun showCompensationDialog() {
        // Fills the third cell with the route-complaint label; a tap goes to
        // presenter.onRouteComplaintClicked.
        with(binding.thirdCell) {
            setVisibility(View.VISIBLE)

            val iconCell = IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_car_broken_37)
                imageView.setColorFilter(cacheResourcesResolver.iconTint())
            }
            setLeftBlock(iconCell)

            val textCell = MainTextCell(context).apply {
                mainTextView.setTextColor(cacheResourcesResolver.mainTextColor())
                mainTextView.setText(R.string.route_complaint)
            }
            setMainBlock(textCell)

            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_question)
                    imageView.setColorFilter(cacheResourcesResolver.iconTint())
                }
            )

            attachBlocks()

            setMainDrawable(cacheResourcesResolver.mainDrawable())

            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.onRouteComplaintClicked()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the layout and toolbar are set up here; everything that needs the intent's values
        // waits for onStart.
        setContentView(binding.root)

        initToolbar()
    }

    /**
     * Dismissing here means no dialog outlives the screen's time in the foreground; showDialog
     * creates a new one next time.
     */
    override fun onPause() {
        currentDialog?.dismiss()
        super.onPause()
    }

    /**
     * The flag and ticket type reach the presenter before the order id is checked. A missing id
     * therefore finishes the screen after attachment, and onStop still detaches.
     */
    override fun onStart() {
        super.onStart()

        presenter.setRoadAccidentFlag(
            intent.getBooleanExtra("extra_is_need_to_show_delivery", false)
        )

        presenter.attachView(this)
        presenter.attachRouter(this)

        presenter.setTicketType(getOpenedFromActivity())

        val orderId = intent.getStringExtra("extra_order_id")
        if (orderId == null) {
            finish()
            return
        }
        // The first cell is built before the presenter receives the order id, which is the last
        // step of startup.
        initCompensationView()
        presenter.setOrderId(orderId)
    }

    /**
     * Mirrors onStart, so the presenter reaches this view and router only while the activity is
     * started.
     */
    override fun onStop() {
        presenter.detachView(this)
        presenter.detachRouter(this)

        super.onStop()
    }

    override fun showGenericError() = showDialog(
        title = getStringSafe(R.string.f13),
        message = getStringSafe(R.string.f18),
        colorSchema = ColoredDialogFragment.ColorSchema.RED,
        acceptButtonText = getStringSafe(R.string.a9)
    )

    /**
     * Passes the same opened-from value this screen received on to the compensation screen.
     */
    override fun openCompensation(orderId: String) =
        Launcher.startCompensation(this, orderId, getOpenedFromActivity())

    /**
     * Bundles the presenter's ticket type and reason with the order id and this screen's
     * opened-from value for the details screen.
     */
    override fun openRouteComplaint(orderId: String, ticketType: String, ticketReason: String) =
        Launcher.startTicketDetails(
            this,
            extras = TicketDetailsExtras(
                orderId,
                ticketType,
                ticketReason,
                getOpenedFromActivity(),
            )
        )

    /**
     * Resolves the given message and the fixed title through getStringSafe before handing both to
     * the base error dialog.
     */
    override fun showErrorMessage(@StringRes message: Int) =
        showErrorDialog(getStringSafe(message), getStringSafe(R.string.f13))

    /**
     * Raising the flag first makes the dialog that showDialog builds next report dismissal to
     * presenter.onRoadAccidentAccepted.
     */
    override fun openRoadAccidentForm() {
        roadAccidentDialogRequested = true
        showDialog(
            title = getStringSafe(R.string.f11),
            message = getStringSafe(R.string.f10),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            acceptButtonText = getStringSafe(R.string.d2)
        )
    }

    override fun finishSending() = finish()

    // The cell colours and background under the names this screen gives them.
    private fun ColorResolver.iconTint() = getColorIcon()
    private fun ColorResolver.mainTextColor() = getColorOnSurface()
    /**
     * ContextCompat.getDrawable returns a nullable drawable resolved with this activity's theme,
     * and each call fetches it again.
     */
    private fun ColorResolver.mainDrawable() =
        ContextCompat.getDrawable(this@ElraToActivity, Drawables.bg_module_cell_main)

    companion object
}
