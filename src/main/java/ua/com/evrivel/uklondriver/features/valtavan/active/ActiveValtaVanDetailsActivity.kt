/*
 * Shows the details of an active commission program from one inflated ToolbarListBinding layout,
 * acting as both the presenter's view and its closeable router. start() puts the program id into
 * the intent, and onCreate passes it to the presenter before attaching this activity. The
 * presenter then fills the screen through the show and hide methods. Retry clicks, toolbar
 * navigation and system back are all forwarded to the presenter, and close() ends the activity.
 * The only state held here is the commission adapter and the latest tooltip popup, which onDestroy
 * dismisses.
 */
package ua.com.evrivel.uklondriver.features.valtavan.active

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.base.BaseNetworkActivity
import app.binding.ToolbarListBinding
import expandable.bindExpandable
import org.kodein.di.instance
import valtavan.ActiveValtaVanCloseableView
import valtavan.ActiveValtaVanDetailsPresenter
import strings.getFormattedStringSafe
import strings.getStringSafe
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem
import app.common.TextSpanFormatter
import utils.buildItemCountTitle
import views.setGone
import views.setVisible
import views.setVisibleOrGone

class ActiveValtaVanDetailsActivity : BaseNetworkActivity(),
    ActiveValtaVanDetailsView,
    ActiveValtaVanCloseableView {

    /**
     * Built lazily without locking, and the same instance is reattached on every
     * showCommissionItems call.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CommissionItemsAdapter() }

    /**
     * First accessed by setContentView in onCreate, so every later binding access uses this one
     * inflated layout.
     */
    private val binding by lazy {
        ToolbarListBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through Kodein on first access rather than constructed here.
     */
    private val presenter: ActiveValtaVanDetailsPresenter by instance()

    /**
     * Holds the latest popup only so that onDestroy can dismiss it; a second showTooltip call
     * replaces the reference without dismissing the earlier popup.
     */
    private var tooltipWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbarView, getStringSafe(R.string.commission_program_active_page_title))

        // getStringExtra returns null when the extra is absent, such as when the activity is
        // launched without start(), and that null is passed on as is.
        presenter.setProgramId(intent.getStringExtra(EXTRA_PROGRAM_ID))
        // The program id is set before attaching, so it is already present for whatever the
        // presenter does on attach.
        presenter.attachView(this)
        presenter.attachRouter(this)

        // The same view also anchors the tooltip popup in showTooltip.
        binding.thirdImageView.setOnClickListener { presenter.onRetry() }
        binding.toolbarView.setNavigationOnClickListener { presenter.onLeave() }

        // Toolbar navigation and system back share the same onLeave path.
        setOnBackPressedAction { presenter.onLeave() }
    }

    override fun onDestroy() {
        // Dismisses any open tooltip so its window is not left showing after the activity is gone.
        tooltipWindow?.dismiss()
        tooltipWindow = null
        super.onDestroy()

        presenter.detachRouter(this)
        presenter.detachView(this)
    }

    companion object {

        private const val EXTRA_PROGRAM_ID = "EXTRA_PROGRAM_ID"

        /**
         * The only shown entry point, and the only place the program id extra is written.
         */
        fun start(activity: Activity, programId: String) {
            val intent = Intent(activity, ActiveValtaVanDetailsActivity::class.java)
            intent.putExtra(EXTRA_PROGRAM_ID, programId)
            activity.startActivity(intent)
        }

        /**
         * Fixes the down and up arrow icons and their tint so both expandable rows look the same.
         */
        private fun bindExpandableRow(
            textView: TextView,
            expandedButton: ImageView,
            detailsContainer: View,
            listener: (Boolean) -> Unit
        ) {
            textView.bindExpandable(
                expandedButton,
                detailsContainer,
                R.drawable.ic_arrow_down,
                R.drawable.ic_arrow_up,
                R.color.icon_secondary,
                listener
            )
        }
    }

    /**
     * Hides the content and shows the info view in its place.
     */
    override fun showEmptyState() {
        binding.contentView.setGone()
        binding.viewInfo.setVisible()
    }

    /**
     * The tint is resolved from a colour resource, so the presenter can pass a different colour
     * for each progress level.
     */
    override fun showProgress(progress: Int, @ColorRes progressColorRes: Int) {
        binding.progressBarView.also { progressBar ->
            progressBar.progress = progress
            progressBar.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, progressColorRes))
        }
    }

    override fun showRatingValue(rating: Int) {
        // Joins the rating label and the rating number with ": ", passing body_secondary and
        // app_primary as the two colours.
        val priceSpan = TextSpanFormatter.buildTwoColorText(
            this,
            R.color.body_secondary,
            R.color.app_primary,
            getStringSafe(R.string.commission_program_active_page_badge_current_rating_text),
            rating.toString(),
            ": "
        )
        binding.yearTextView.setText(priceSpan)
    }

    override fun showTooltip() {
        // Inflated with no parent so the WRAP_CONTENT sizes passed to the popup decide its size.
        val popupWindow = PopupWindow(
            LayoutInflater.from(this).inflate(R.layout.view_commission_program_badge, null),
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        tooltipWindow = popupWindow
        // Lets the popup receive touch events that fall outside its window.
        popupWindow.isOutsideTouchable = true

        // A spec of 0 is UNSPECIFIED with size 0, so measuredHeight is the view's natural height.
        popupWindow.contentView.measure(0, 0)
        val viewHeight = popupWindow.contentView.measuredHeight

        binding.thirdImageView.measure(0, 0)
        // The y offset is taken from the anchor's height. With an anchor 48 px tall and a popup
        // 120 px tall, the offset is -(48 + 120 + 10) = -178. That moves the popup up from the
        // anchor's bottom edge until its bottom sits 10 px above the anchor's top.
        val xOffset = binding.thirdImageView.measuredHeight

        // Places the popup above the anchor view
        popupWindow.showAsDropDown(binding.thirdImageView, -200, -(xOffset + viewHeight + 10))
    }

    /**
     * Fills the shared date format with the date, the lowercased "at" preposition and the time;
     * showEndDate uses the same format for a different view.
     */
    override fun showStartDate(date: String, time: String) {
        binding.valueTextView.text = getFormattedStringSafe(
            R.string.commission_program_active_page_program_date_format,
            date,
            getStringSafe(R.string.prefix_preposition_at).lowercase(),
            time
        )
    }

    override fun showEndDate(date: String, time: String) {
        binding.titleTextView.text = getFormattedStringSafe(
            R.string.commission_program_active_page_program_date_format,
            date,
            getStringSafe(R.string.prefix_preposition_at).lowercase(),
            time
        )
    }

    override fun hideRatingWarning() = binding.typeTextView.setGone()

    override fun showRatingWarning() = binding.typeTextView.setVisible()

    /**
     * Float.toString renders the number as is, so 12.5 shows "12.5" and 3.0 shows "3.0". The
     * daysLeft colour is applied to both the label view and the profit view.
     */
    override fun showProfit(profit: Float, daysLeft: Float, @ColorRes daysLeftColorRes: Int) {
        binding.dateTextView.text = getStringSafe(R.string.commission_program_active_page_remaining_days_format)
            .format(getStringSafe(R.string.preposition_date), daysLeft.toString())
        binding.makeTextView.setTextColor(ContextCompat.getColor(this, daysLeftColorRes))
        binding.mileageTextView.text = profit.toString()
        binding.mileageTextView.setTextColor(ContextCompat.getColor(this, daysLeftColorRes))
    }


    override fun showRequirements(
        acceptanceMethodsTitleRes: List<Int>,
        productTypesTitleRes: List<Int>
    ) {
        // The divider appears only when both lists have entries. For example, one receiving method
        // and no product types leaves the divider and the footer section gone.
        binding.progressContainer.setVisible()
        binding.dividerView.setVisibleOrGone(acceptanceMethodsTitleRes.isNotEmpty() && productTypesTitleRes.isNotEmpty())

        if (acceptanceMethodsTitleRes.isNotEmpty()) {
            binding.summaryLayout.setVisible()
            bindTitledList(
                titleRes = acceptanceMethodsTitleRes,
                titleTextRes = R.string.preposition_commission_program_receiving_methods_title,
                nameText = binding.nameTextView,
                phoneText = binding.statusTextView,
                iconImage = binding.firstImageView,
                detailsContainer = binding.buttonsView,
                onExpandedChanged = { presenter.onReceivingMethodsToggled(it) }
            )
        } else binding.summaryLayout.setGone()

        if (productTypesTitleRes.isNotEmpty()) {
            binding.footerLayout.setVisible()
            bindTitledList(
                titleRes = productTypesTitleRes,
                titleTextRes = R.string.commission_program_product_types_title,
                nameText = binding.textView18,
                phoneText = binding.totalTextView,
                iconImage = binding.secondImageView,
                detailsContainer = binding.listContainer,
                onExpandedChanged = { presenter.onProductsToggled(it) }
            )
        } else binding.footerLayout.setGone()
    }

    override fun hideProfitBudget() {
        binding.emptyContainer.setGone()
        binding.detailsLayout.setGone()
    }

    override fun showProfitBudget(profitBudget: String, budgetReminder: String) {
        binding.emptyContainer.setVisible()
        binding.detailsLayout.setVisible()
        binding.headerTextView.text = profitBudget
        binding.colorTextView.text = budgetReminder
    }

    /**
     * Called again with a new list, this resubmits the items and reassigns the same layout manager
     * settings and adapter.
     */
    override fun showCommissionItems(commissionItems: List<CommissionItem>) =
        binding.recyclerView.run {
            this@ActiveValtaVanDetailsActivity.adapter.submitList(commissionItems)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                this@ActiveValtaVanDetailsActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            // Turns off nested scrolling so the horizontal list does not join its parent's
            // scrolling.
            isNestedScrollingEnabled = false
            this.adapter =
                this@ActiveValtaVanDetailsActivity.adapter
            setVisible()
        }

    /**
     * Shared by both requirement sections. Each section gets a count title, a comma-separated list
     * of item names and an expand toggle that reports its state to the presenter.
     */
    private fun bindTitledList(
        titleRes: List<Int>,
        titleTextRes: Int,
        nameText: TextView,
        phoneText: TextView,
        iconImage: ImageView,
        detailsContainer: View,
        onExpandedChanged: (Boolean) -> Unit
    ) {
        nameText.setText(buildItemCountTitle(this, titleTextRes, titleRes), TextView.BufferType.SPANNABLE)
        // joinToString uses its default ", " separator, so names A and B become "A, B".
        phoneText.text = titleRes.joinToString(transform = { getStringSafe(it) })

        // Posting queues the binding on the view's message queue, so it runs after the text set
        // above has been applied.
        phoneText.post {
            bindExpandableRow(
                textView = phoneText,
                expandedButton = iconImage,
                detailsContainer = detailsContainer,
                listener = onExpandedChanged
            )
        }
    }

    override fun close() = finish()
}
