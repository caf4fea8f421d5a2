/*
 * Runs the order filter list screen as a passive view for FiltersPresenter, which is attached in
 * onStart and detached in onStop. While attached, the presenter drives the screen through the
 * FiltersView callbacks here, switching between the list, the info panel, the bottom button and
 * dialogs. User input is forwarded to the presenter rather than handled locally: pull to refresh,
 * the bottom button, search text, the create-filter menu item and per-filter mode changes. The
 * refresh layout, the two menu items and the list/info visibility are the shared screen state
 * these callbacks toggle.
 */
package ua.com.evrivel.uklondriver.features.filters

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filters.editor.AcceptModeView
import app.network.base.BaseNetworkActivity
import app.binding.RefreshListBinding
import app.dialog.ColoredDialogFragment
import app.filters.ui.FilterAdapter
import app.filters.ui.FiltersPresenter
import app.filters.ui.FiltersView
import app.geo.UiSectorsData
import locale.getStringSafe
import app.ui3.Launcher
import org.kodein.di.instance
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import orderfilters.FilterSummaryMapper
import transitions.applyExitTransition
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import views.enableView
import views.setDisabled
import views.setGone
import views.setVisible
import java.util.Locale

class FiltersActivity : BaseNetworkActivity(), FiltersView, SwipeRefreshLayout.OnRefreshListener, AcceptModeView {

    /**
     * Resolved through the Kodein instance() delegate on first access.
     */
    private val presenter: FiltersPresenter by instance()
    /**
     * Inflated once on first access; every view reference below goes through this same binding.
     */
    private val binding by lazy { RefreshListBinding.inflate(layoutInflater) }

    /**
     * Set in setupRecyclerView from onCreate, before onStart attaches the presenter, so
     * showFilterList and showFilterStatus find it initialized.
     */
    private lateinit var adapter: FilterAdapter

    /**
     * Each dialog is kept so a new one first dismisses the previous one and onPause can dismiss
     * whichever is showing.
     */
    private var errorDialog: RequestDialogFragment? = null
    private var confirmDialog: RequestDialogFragment? = null

    /**
     * Null until onCreateOptionsMenu runs, hence the safe calls wherever these are toggled.
     */
    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null

    private fun setupRecyclerView() {
        adapter = FilterAdapter(this)

        binding.recyclerView.apply {
            // Tells RecyclerView that adapter changes do not alter its own size, so it skips
            // resizing itself on updates.
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    this@FiltersActivity
            )
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@FiltersActivity.adapter
        }
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbar, getStringSafe(R.string.filters_header))
        showHomeButton()
    }

    /**
     * The unused view parameter lets this match View.OnClickListener for the method reference in
     * onCreate.
     */
    private fun onDisableAllClicked(view: View) {
        presenter.disableAllFilters()
    }

    /**
     * Blocks refresh and hides both menu items, then replaces the list with the disabling message;
     * onCreateOptionsMenu checks presenter.isPendingClose so the items stay hidden if the menu is
     * rebuilt.
     */
    override fun closeScreen() {
        binding.refreshLayout.isEnabled = false

        filterMenuItem?.isVisible = false
        searchMenuItem?.isVisible = false

        binding.recyclerView.setGone()
        binding.infoView.setVisible()

        binding.infoView.setTitle(getStringSafe(R.string.order_filters_disabling_label))
        binding.infoView.setDescription(getStringSafe(R.string.order_filter_disabling_tip))
        binding.infoView.setIconImage(R.drawable.ic_anim_green_done_loader)

        // Called here for its effect of hiding the bottom button.
        showFilters()
    }

    override fun clearFilters() {
        showToastResource(R.string.order_filters_cleared_message)
    }

    override fun navigateBack() {
        // Anchored on binding.imageView; disableTargetClick keeps taps on the highlighted view
        // from reaching it while the bubble is up.
        BubbleShowCaseBuilder(this)
                .title(getStringSafe(R.string.filter_buttons_save_title))
                .description(getStringSafe(R.string.filter_buttons_save_description))
                .buttonText(getStringSafe(R.string.got_it))
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .disableTargetClick(true)
                .listener(object : ViewStateListener {

                    // Only the button does anything: it dismisses the bubble and then tells the
                    // presenter.
                    override fun onDetach(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                        presenter.onOnboardingClearClicked()
                    }
                })
                .targetView(binding.imageView)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content, toolbar and list are ready before onStart attaches the presenter.
        setContentView(binding.root)
        setupToolbar()
        setupRecyclerView()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.button.setOnClickListener(this::onDisableAllClicked)
    }

    /**
     * Undoes what closeScreen disabled: refresh and both menu items.
     */
    override fun hideLoading() {
        binding.refreshLayout.isEnabled = true

        filterMenuItem?.isVisible = true
        searchMenuItem?.isVisible = true
    }

    override fun updateFilterStatus(filterId: String, filterState: AcceptModeView.AcceptMode) {
        // Any earlier confirmation is dismissed so only one is held; the presenter hears of the
        // new mode only if the primary button is pressed.
        confirmDialog?.dismiss()
        confirmDialog = createDialog(
                getStringSafe(R.string.filter_title_cancel_order_auto_accept),
                getStringSafe(R.string.filter_text_cancel_order_auto_accept),
                ColoredDialogFragment.ColorSchema.GREEN,
                cancellationText = getStringSafe(R.string.no_go_back),
                confirmationText = getStringSafe(R.string.filter_keep_auto_accept),
                // Rebinding shows each filter's saved mode again, undoing the switch.
                onSecondaryClick = { adapter.notifyDataSetChanged() },
                onPrimaryClick = { presenter.onFilterStateChanged(filterId, filterState) }
        )
        confirmDialog?.setCancelable(true)
        confirmDialog?.show(supportFragmentManager)
    }

    override fun showAutoAcceptMessage(filterId: String) {
        presenter.onFilterInfoClicked(filterId)
    }

    override fun showErrorMessage(@StringRes resId: Int) {
        showMessageDialog(getStringSafe(resId),
                getStringSafe(R.string.try_again),
                getStringSafe(R.string.cancel_text))
    }

    override fun showEmptyFilters() {
        showToastResource(R.string.order_filters_empty_toast)
    }

    override fun setAcceptModes(filterId: String, prevState: AcceptModeView.AcceptMode, curState: AcceptModeView.AcceptMode) {
        presenter.onFilterUpdate(filterId, prevState, curState)
    }

    override fun showEtherMessage(filterId: String) {
        presenter.onEditFilter(filterId)
    }

    override fun openStatusScreen() {
        // Shows the refresh spinner; resetFilters is what stops it.
        binding.refreshLayout.isRefreshing = true
        binding.infoView.setGone()
    }

    override fun showCount(count: Int) {
        // The count sits between two localized strings, e.g. 3 gives "<found> 3 <offers>".
        showShortToast("${getStringSafe(R.string.found)} $count ${getStringSafe(R.string.offers)}")
    }

    override fun showTitle(count: Int) {
        showShortToast("${getStringSafe(R.string.title)} $count ${getStringSafe(R.string.offers)}")
    }

    override fun showFilters() {
        binding.button.setGone()
    }

    override fun hideAll() {
        binding.textView.setVisible()
    }

    override fun showRadius(radius: Float) {
        // Locale.US fixes the digits and decimal separator of the radius whatever the device
        // locale. The arguments are the city label, the radius and the km unit, in that order, and
        // must match the placeholders of the format string.
        val send = String.format(
                Locale.US,
                getStringSafe(R.string.filter_offer_format_city_radius_mode_radius),
                getStringSafe(R.string.filter_offer_city),
                radius,
                getStringSafe(R.string.filter_kilometers_short)
        )
        // The radius text replaces the list in the info panel.
        binding.infoView.setTitle(getStringSafe(R.string.order_filters_label))
        binding.infoView.setDescription(send)
        binding.infoView.playAnimation()
        binding.infoView.setVisible()

        binding.recyclerView.setGone()
    }

    override fun showSaving() {
        showMessageDialog(getStringSafe(R.string.save),
                getStringSafe(R.string.confirm),
                colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    override fun showDialog() {
        showMessageDialog(getStringSafe(R.string.set_sector),
                getStringSafe(R.string.confirm),
                colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    /**
     * Swaps the list for the warning panel; the refresh spinner is left as it is.
     */
    override fun showRetry() {
        binding.recyclerView.setGone()

        binding.infoView.setVisible()
        binding.infoView.setAnimationRes(R.raw.warning)
        binding.infoView.setTitle(getStringSafe(R.string.sector_list_error_title))
        binding.infoView.setDescription(getStringSafe(R.string.sector_list_error_tips))
    }

    override fun showDone() {
        binding.apply {
            infoView.setIconImage(R.drawable.img_order_filter_done_loader)
            infoView.setTitle(getStringSafe(R.string.order_filters_label))
            infoView.setDescription(getStringSafe(R.string.order_filter_done_tip))
            infoView.setVisible()
            infoView.playAnimation()

            recyclerView.setGone()
        }
    }

    override fun showEmptyState() {
        // The bottom button is shown (showProgress), enabled (showEmptyState), disabled
        // (hideProgress5) and hidden (showFilters) by separate callbacks.
        binding.button.enableView()
    }

    override fun showProgress() {
        binding.button.setVisible()
    }

    override fun hideProgress5() {
        binding.button.setDisabled()
    }

    override fun showOffMessage(filterId: String) {
        presenter.onFilterInfoClicked(filterId)
    }

    override fun showToast(filterId: String) {
        // Shows a red warning dialog, not a toast; confirming asks the presenter to remove that
        // filter.
        errorDialog?.dismiss()
        errorDialog = createDialog(
                getStringSafe(R.string.warning),
                getStringSafe(R.string.filters_exceeded),
                ColoredDialogFragment.ColorSchema.RED,
                confirmationText = getStringSafe(R.string.go_to_filters),
                onPrimaryClick = { presenter.removeFilter(filterId) }
        )
        errorDialog?.show(supportFragmentManager)
    }

    override fun goToCreateEditFilter(filterId: String?) {
        Launcher.startCreateEditFilterActivity(this, filterId)
    }

    override fun showFilterStatus(filterId: String, state: AcceptModeView.AcceptMode) {
        adapter.updateFilterState(filterId, state)
    }

    override fun showFilterList(
            filters: List<OrderFilter>,
            sectorList: List<UiSectorsData.Sector>,
            currencySymbol: String
    ) {
        // The mapper is built from the sector list passed in each call, so each summary uses the
        // sectors the presenter just sent.
        val filterSummaryMapper = FilterSummaryMapper(sectorList)
        val filterItems = filterSummaryMapper.buildFilterItems(filters, currencySymbol, this)

        // Replaces the adapter contents, then brings the list back over the info panel.
        adapter.setItems(filterItems)

        binding.recyclerView.setVisible()
        binding.infoView.setGone()
        binding.infoView.playAnimation()

    }

    override fun onRefresh() {
        // The spinner started by the pull gesture keeps running until the presenter calls
        // resetFilters.
        presenter.refreshFilters()
    }

    override fun resetFilters() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_search_menu, menu)

        // Visibility follows presenter.isPendingClose so a menu created after closeScreen keeps
        // both items hidden.
        filterMenuItem = menu.findItem(R.id.item_filters)
                .apply {
                    isVisible = !presenter.isPendingClose
                }

        searchMenuItem = menu.findItem(R.id.item_search)
                .apply {
                    isVisible = !presenter.isPendingClose
                }

        // The cast fails if the search item has no SearchView action view.
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.queryHint = searchView.resources?.getString(R.string.search_hint)
        searchView.setIconifiedByDefault(false)

        // Reaches the SearchView's inner text field to restyle its text, its hint and its
        // background.
        val searchEditText = searchView.findViewById<View>(com.appsflyer.R.id.search_src_text) as EditText
        val textColor = ContextCompat.getColor(searchEditText.context, R.color.material_gray_100)
        val hintTextColor = ContextCompat.getColor(searchEditText.context, R.color.material_gray_400)
        val backgroundResource = android.R.color.transparent
        searchEditText.setTextColor(textColor)
        searchEditText.setHintTextColor(hintTextColor)
        searchEditText.setBackgroundResource(backgroundResource)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering happens on every keystroke; returning false leaves SearchView's own
                // handling in place.
                presenter.onSearchTextChanged(newText)

                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit adds nothing, since the text was already sent on change.
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filters item triggers an action, and every item is reported as handled.
        if (item.itemId == R.id.item_filters) {
            presenter.onCreateNewFilter()
        }

        return true
    }

    override fun showChainActions() {
        binding.textView.setGone()
    }

    override fun finish() {
        super.finish()
        // Every finish, including calls from the base class, applies the exit transition.
        applyExitTransition()
    }

    override fun onPause() {
        // Dismissed before super.onPause so no dialog stays shown over a paused screen.
        errorDialog?.dismiss()
        confirmDialog?.dismiss()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Attach follows super.onStart and detach comes before super.onStop, so presenter
        // callbacks arrive only while the screen is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }
}
