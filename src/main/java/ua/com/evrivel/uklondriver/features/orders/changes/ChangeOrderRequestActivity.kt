/*
 * Shows a request to change a running order and lets the driver accept or refuse it. The view
 * methods from ContactsView and MessageView write route points, extra conditions, price, distance
 * and bonus changes, a countdown and dialogs into one ScreenContentBinding layout and a map
 * fragment. onCreate seeds the presenter's timer from saved state or from the intent, attaches the
 * view, hands over the order and request ids, then attaches the router; onNewIntent repeats the
 * timer and id steps for a later request. Buttons wired in onStart and the back press forward to
 * presenter callbacks. The dialog field is shared by showEmpty and the pause and stop handlers.
 */
package ua.com.evrivel.uklondriver.features.orders.changes

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AddConditionAdapter
import app.route.AddConditionItem
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment.ColorSchema
import org.kodein.di.instance
import app.binding.ScreenContentBinding
import app.order5.MapRoutePoint
import app.ui3.Launcher
import app.courier.orders.NotificationType
import order.changes.ChangeOrderRequestPresenter
import order.changes.ContactsView
import order.changes.MessageView
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.numeric.secondsToMillis
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import strings.getStringSafe
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.features.map.MapOrderDetailsFragment
import views.buildValueSpannable
import views.setBackgroundTintRes
import views.setCompoundDrawableStart
import views.setGone
import views.setVisible
import views.showOverLockScreen
import java.util.Locale

class ChangeOrderRequestActivity : BaseActivity(), ContactsView, MessageView,
    MapOrderDetailsFragment.MapReadyListener {
    /**
     * Resolved from the Kodein container through the instance delegate when first used.
     */
    private val presenter by instance<ChangeOrderRequestPresenter>()
    /**
     * Assigned only in setupMapFragment, called from onCreate; showSections and onDestroy read it,
     * so calling them before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: MapOrderDetailsFragment
    /**
     * Created once on first use, so repeated showItems calls replace the items in the same adapter
     * instead of building a new one.
     */
    private val routePointsAdapter by lazy { RouteListAdapter() }
    private val addConditionsAdapter by lazy { AddConditionAdapter() }
    /**
     * Inflated on first access; onCreate makes its root the content view, so every view method
     * writes into that one hierarchy.
     */
    private val binding by lazy { ScreenContentBinding.inflate(layoutInflater) }
    /**
     * Holds the dialog from showEmpty; onPause dismisses it and onStop clears it to null.
     */
    private var dialog: RequestDialogFragment? = null

    /**
     * Replaces whatever is in orderMapContainer with a new fragment on every onCreate; the
     * listener is set on that same instance, so onMapReset reaches the presenter.
     */
    private fun setupMapFragment() {
        mapFragment = MapOrderDetailsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.orderMapContainer, mapFragment)
            .commit()
        mapFragment.setMapReadyListener(this)
    }

    /**
     * Each string resource id is resolved and joined with the small separator, so ids for "A" and
     * "B" give "A<separator>B", and an empty list leaves the message empty.
     */
    override fun showSelectedIds(changesStringRes: List<Int>) {
        val separator = getStringSafe(R.string.separator_small)
        val ids = changesStringRes.joinToString(separator) { getStringSafe(it) }
        binding.messageText.text = ids
    }

    /**
     * Items go into the adapter before it is attached; a new layout manager is set on each call.
     */
    override fun showItems(routePoints: List<RouteAdapterItem>) {
        binding.headerSection.secondList.apply {
            layoutManager = LinearLayoutManager(this@ChangeOrderRequestActivity)
            routePointsAdapter.setItems(routePoints)
            adapter = routePointsAdapter
        }
    }

    /**
     * Nested scrolling is off so the list moves with its parent; this is the only place the list
     * is made visible.
     */
    override fun showOptions(addConditions: List<AddConditionItem>) {
        binding.headerSection.listView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ChangeOrderRequestActivity)
            isNestedScrollingEnabled = false
            addConditionsAdapter.setItems(addConditions)
            adapter = addConditionsAdapter
            setVisible()
        }
    }

    /**
     * The old cost is struck through in pale grey on captionOne; the new cost, with its icon and
     * background tint, goes on the main price label.
     */
    override fun showActionDialog(
        oldCost: String,
        newCost: String,
        currencySymbol: String,
        backgroundRes: Int,
        iconRes: Int
    ) {
        val foregroundColor = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                app.resources.colors.R.color.pale_grey
            )
        )
        val offsetOld =
            String.format(Locale.US, getStringSafe(R.string.main_delta_calc), oldCost, currencySymbol)
        val spannable = SpannableString(offsetOld).apply {
            // Both spans cover the whole formatted string, from 0 to its length.
            setSpan(foregroundColor, 0, offsetOld.length, 0)
            setSpan(StrikethroughSpan(), 0, offsetOld.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val thirdLabel = binding.headerSection.captionOne
        thirdLabel.text = spannable
        thirdLabel.setVisible()

        val offsetNew =
            String.format(getStringSafe(R.string.main_delta_calc), newCost, currencySymbol)
        val updatedPriceLabel = binding.headerSection.label
        updatedPriceLabel.text = offsetNew
        updatedPriceLabel.setCompoundDrawableStart(iconRes)
        updatedPriceLabel.setBackgroundTintRes(backgroundRes)
    }

    /**
     * Shows only the new price and hides captionOne, so an old struck-through price left by
     * showActionDialog does not stay on screen.
     */
    override fun showInfoDialog(
        cost: String,
        currencySymbol: String,
        backgroundRes: Int,
        iconRes: Int
    ) {
        val offsetNew =
            String.format(getStringSafe(R.string.main_delta_calc), cost, currencySymbol)
        val updatedPriceLabel = binding.headerSection.label
        updatedPriceLabel.text = offsetNew
        updatedPriceLabel.setCompoundDrawableStart(iconRes)
        updatedPriceLabel.setBackgroundTintRes(backgroundRes)

        val thirdLabel = binding.headerSection.captionOne
        thirdLabel.setGone()
    }

    /**
     * Swaps the primary button for the secondary button and status text. The hint text set here is
     * what onSaveInstanceState parses back, so timeLeft has to be plain whole seconds for the
     * countdown to survive recreation.
     */
    override fun showTitle(timeLeft: String) {
        binding.primaryButton.setGone()
        binding.secondaryButton.setVisible()
        binding.statusText.setVisible()
        binding.hintText.text = timeLeft
    }

    /**
     * Both distances use the same format and km unit with Locale.US, so the decimal separator is
     * always a dot; buildValueSpannable joins the old and new values with their own colors.
     */
    override fun setOffsets(oldValue: Float, newValue: Float) {
        val offsetOld = String.format(
            Locale.US,
            getStringSafe(R.string.format_input),
            oldValue,
            getStringSafe(R.string.map_km)
        )
        val offsetNew = String.format(
            Locale.US,
            getStringSafe(R.string.format_input),
            newValue,
            getStringSafe(R.string.map_km)
        )
        val spannable = buildValueSpannable(
            this,
            R.drawable.orange_gradient,
            app.resources.colors.R.color.pale_grey,
            R.color.grey_dark,
            offsetOld,
            offsetNew
        )
        val firstLabel = binding.headerSection.infoValue
        firstLabel.setValueColor(app.resources.colors.R.color.pale_grey)
        firstLabel.setValueSpannable(spannable)

        firstLabel.setVisible()
        binding.headerSection.panelTwo.setVisible()
    }

    /**
     * Needs mapFragment, so it only works after onCreate has run.
     */
    override fun showSections(mapRoutePoints: List<MapRoutePoint>, polylines: List<String>) {
        mapFragment.showEncodedPolylines(mapRoutePoints, polylines)
    }

    /**
     * Fills the bonus_title format with four arguments: the cifrus string, the bonus, the currency
     * symbol and the hryvna string.
     */
    override fun showTwoLines(driverBonus: String, currencySymbol: String) {
        val offsetNew = String.format(
            Locale.US,
            getStringSafe(R.string.bonus_title),
            getStringSafe(counterData.R.string.cifrus),
            driverBonus,
            currencySymbol,
            getStringSafe(R.string.hryvna)
        )
        val spannable = SpannableString(offsetNew)
        val offsetLabel = binding.headerSection.valueView
        offsetLabel.setValueColor(app.resources.colors.R.color.oak)
        offsetLabel.setValueSpannable(spannable)
        offsetLabel.setVisible()
    }

    /**
     * Reverses showTitle: the countdown controls go away and the primary button returns.
     */
    override fun hideLoading() {
        binding.secondaryButton.setGone()
        binding.statusText.setGone()
        binding.primaryButton.setVisible()
    }

    /**
     * The callback passed to the colored dialog calls onChangeTimeExpired, the same presenter call
     * as the primary button.
     */
    override fun showSnackbar(messageRes: Int, colorSchema: ColorSchema) {
        showColoredDialog(
            getStringSafe(messageRes),
            getStringSafe(R.string.server_connection_back),
            colorSchema = colorSchema
        ) {
            presenter.onChangeTimeExpired()
        }
    }

    override fun showEmpty() {
        // Any earlier dialog is dismissed first, so the field never loses track of a dialog that
        // is still showing.
        dialog?.dismiss()
        val title = getStringSafe(R.string.change_conditions_title)
        val message = getStringSafe(R.string.change_conditions_msg)
        val positiveButtonText = getStringSafe(R.string.what_changes)
        val negativeButtonText = getStringSafe(R.string.no_changes)
        val neutralOnClick = { presenter.onChangesRejected() }
        val onClick = { presenter.onReturnClicked() }

        // what_changes labels the primary action, which calls onChangesRejected; no_changes labels
        // the secondary one, which calls onReturnClicked. showIfNotAdded keeps the fragment from
        // being added twice.
        dialog = createDialog(
            title = title,
            description = message,
            colorSchema = ColorSchema.YELLOW,
            cancellationText = negativeButtonText,
            confirmationText = positiveButtonText,
            onPrimaryClick = neutralOnClick,
            onSecondaryClick = onClick
        ).apply { showIfNotAdded(supportFragmentManager) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showOverLockScreen()

        setupMapFragment()
        // On recreation the bundle holds the milliseconds written by onSaveInstanceState and goes
        // to setExpiresAt; on a fresh start the request timestamp extra goes to setTimeLeft, and a
        // missing extra gives 0.
        if (savedInstanceState != null)
            presenter.setExpiresAt(savedInstanceState.getLong(STATE_COUNTDOWN))
        else
            presenter.setTimeLeft(intent.getLongExtra(EXTRA_REQUEST_TIMESTAMP, 0))

        presenter.attachView(this)
        // Ids are handed over after attachView and before attachRouter; a missing extra comes
        // through as a null id.
        presenter.setOrderIds(
            currentOrderId = intent.getStringExtra(EXTRA_ORDER_ID_CURRENT),
            newOrderId = intent.getStringExtra(EXTRA_ORDER_ID_NEW),
            requestId = intent.getStringExtra(EXTRA_REQUEST_ID)
        )
        presenter.attachRouter(this)

        // Back press counts as a refusal, the same call as the secondary button.
        setOnBackPressedAction { presenter.onRefuseToConfirm() }
    }

    override fun onDestroy() {
        // The listener is cleared before detaching so the map fragment keeps no reference to this
        // destroyed screen.
        mapFragment.setMapReadyListener(null)
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    /**
     * A new request reaching the running screen replaces the ids and restarts the timer. onCreate
     * is not run again for it; it becomes the screen's intent, which a recreated screen reads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        run {
            presenter.setTimeLeft(intent.getLongExtra(EXTRA_REQUEST_TIMESTAMP, 0))
            presenter.setOrderIds(
                currentOrderId = intent.getStringExtra(EXTRA_ORDER_ID_CURRENT),
                newOrderId = intent.getStringExtra(EXTRA_ORDER_ID_NEW),
                requestId = intent.getStringExtra(EXTRA_REQUEST_ID)
            )
            // The timer restarts only after the new time and ids are set.
            presenter.restartTimer()
        }
    }

    override fun onPause() {
        // The dialog is only dismissed here; the field keeps it until onStop.
        dialog?.dismiss()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The super call runs first so the countdown is added to the bundle the framework has
        // already filled.
        super.onSaveInstanceState(outState)
        // The countdown is read back from the on-screen hint text, the seconds onTick shows. Text
        // that isn't a whole number, such as an empty hint, saves 0. For example, "5" saves 5
        // seconds converted to milliseconds, and onCreate passes that to setExpiresAt.
        val countdown = binding.hintText.text.toString().toLongOrNull() ?: 0L
        outState.putLong(
            STATE_COUNTDOWN,
            countdown.secondsToMillis()
        )
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start; setOnClickListener replaces the previous one, so
        // clicks never fire twice.
        binding.secondaryButton.setOnClickListener { presenter.onRefuseToConfirm() }
        binding.statusText.setOnClickListener { presenter.onAcceptClicked() }
        binding.primaryButton.setOnClickListener { presenter.onChangeTimeExpired() }
    }

    override fun onStop() {
        // By onStop the state may already be saved, so the dialog is dismissed allowing state loss
        // and the field is cleared for the next showEmpty.
        dialog?.dismissAllowingStateLoss()
        dialog = null

        super.onStop()
    }

    /**
     * The message is struck through in pale grey on captionTwo, the detail is plain on
     * captionThree, and the side layout is revealed.
     */
    override fun showToast(@StringRes messageRes: Int, @StringRes detailRes: Int) {

        val labelOne = getStringSafe(messageRes)
        val message = SpannableString(labelOne)
        val foregroundColor = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                app.resources.colors.R.color.pale_grey
            )
        )
        message.setSpan(foregroundColor, 0, labelOne.length, 0)
        message.setSpan(StrikethroughSpan(), 0, labelOne.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        with(binding.headerSection) {

            captionTwo.text = message
            captionThree.text = getStringSafe(detailRes)
            sideLayout.setVisible()
        }
    }

    /**
     * Opens the current order screen for orderId, tagged as a change request, then finishes this
     * screen.
     */
    override fun showMessage(orderId: String) {
        Launcher.startCurrentOrderActivity(this, orderId, type = NotificationType.CHANGE_ORDER_REQUEST)
        finish()
    }

    /**
     * Shows a single distance: the old part of buildValueSpannable is empty and both colors are
     * pale grey.
     */
    override fun setAlpha(value: Float) {
        val offsetNew =
            String.format(
                Locale.US,
                getStringSafe(R.string.format_input),
                value,
                getStringSafe(R.string.map_km)
            )

        val spannable = buildValueSpannable(
            this,
            R.drawable.orange_gradient,
            app.resources.colors.R.color.pale_grey,
            app.resources.colors.R.color.pale_grey,
            "",
            offsetNew
        )
        val offsetLabel = binding.headerSection.infoValue
        offsetLabel.setValueColor(app.resources.colors.R.color.pale_grey)
        offsetLabel.setValueSpannable(spannable)
        offsetLabel.setVisible()

        binding.headerSection.panelTwo.setVisible()
    }

    override fun close() {
        finish()
    }

    /**
     * A map reset from the fragment is passed to the presenter as map ready.
     */
    override fun onMapReset() {
        presenter.onMapReady()
    }

    /**
     * Only cancels the order-change notification; this screen stays open.
     */
    override fun showRetry() {
        Launcher.NotificationHelper.cancelOrderChangeRequest(this)
    }

    companion object {
        /**
         * Bundle key for the countdown in milliseconds, written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val STATE_COUNTDOWN = "state_countdown"
        /**
         * The intent extra keys below are read in both onCreate and onNewIntent.
         */
        private const val EXTRA_REQUEST_TIMESTAMP = "extra_request_timestamp"
        private const val EXTRA_ORDER_ID_CURRENT = "extra_order_id_current"
        private const val EXTRA_ORDER_ID_NEW = "extra_order_id_new"
        private const val EXTRA_REQUEST_ID = "extra_request_id"
    }
}
