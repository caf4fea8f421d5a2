/*
 * Shows the details screen of an active bonus program and acts as both view and router for
 * ActiveBonusDetailsPresenter. The start helper packs a program id, an optional wallet id and a
 * force-update flag into intent extras, and onCreate passes them to the presenter. The presenter
 * is attached as router from onCreate to onDestroy, but as view only from onStart to onStop, so
 * its show callbacks update the binding only while the screen is visible. Most callbacks only
 * reveal the sections they fill and never hide them, so a section stays shown once revealed; only
 * showOrderRoute, showMessage, showProgress and showSuccess hide views.
 */
package ua.com.evrivel.uklondriver.features.bonuses.details.active

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseActivity
import bonus.details.active.ActiveBonusDetailsPresenter
import bonus.details.active.CloseableView
import bonus.details.active.OrderFinishedView
import app.bonus.BonusAdapter
import app.ui3.ItemAdapter
import app.ui3.Launcher
import app.binding.DetailsBinding
import ui.expandable.bindExpandable
import feedback.UsabillaDelegate
import java.util.Locale
import locale.getFormattedStringSafe
import locale.getStringSafe
import org.kodein.di.instance
import app.common.SpanTextUtils
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.info.InfoPresenter
import app.ui2.CheckMarkStyle
import passkey.buildSeparatedSpannable
import passkey.buildStringsSpannable
import passkey.setGone
import passkey.setTextColorRes
import passkey.setVisible
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import usecase.SaveUsabillaCampaignClosingFormDateUseCase

class ActiveBonusDetailsActivity :
    BaseActivity(),
    OrderFinishedView,
    CloseableView {
    /**
     * Resolved from the Kodein container on first access, which happens in onCreate; later calls
     * reuse the same presenter instance.
     */
    private val presenter: ActiveBonusDetailsPresenter by instance()

    private val usabillaWrapper: UsabillaWrapper by instance()
    private val saveUsabillaCampaignClosingFormDateUseCase: SaveUsabillaCampaignClosingFormDateUseCase by instance()
    /**
     * Built lazily so the inherited mainDispatcher and the injected use case are read only on
     * first use in onCreate. It is started there and stopped in onDestroy.
     */
    private val lifecycleObserver: UsabillaDelegate by lazy {
        UsabillaDelegate(
            mainDispatcher,
            saveUsabillaCampaignClosingFormDateUseCase
        )
    }

    /**
     * One adapter instance is kept for the activity's lifetime, so repeated showSteps calls
     * resubmit into the same adapter instead of replacing it.
     */
    private val bonusItemsAdapter: BonusAdapter by lazy { BonusAdapter() }
    /**
     * Inflated on first access in onCreate's setContentView; every later binding access reaches
     * the same view tree.
     */
    private val binding: DetailsBinding by lazy { DetailsBinding.inflate(layoutInflater) }
    /**
     * Kept from onCreateOptionsMenu so hideContent can change the item later. It stays null until
     * the menu is created, and hideContent does nothing before then.
     */
    private var bonusMenuItem: MenuItem? = null

    companion object {
        /**
         * The extra keys must match the ones read in onCreate. walletId may be null, and the flag
         * is read back with false as its default.
         */
        fun start(activity: Activity, programId: String, walletId: String?, isForciblyUpdate: Boolean) {
            val intent = Intent(activity, ActiveBonusDetailsActivity::class.java).apply {
                putExtra("EXTRA_BONUS_PROGRAM_ID", programId)
                putExtra("EXTRA_WALLET_ID", walletId)
                putExtra("EXTRA_IS_FORCIBLY_UPDATE", isForciblyUpdate)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Fills a collapsible section. The title is built by SpanTextUtils from the header string
     * resource and the list of resources. The value joins the resolved strings with joinToString's
     * default ", " separator, so three resources give "A, B, C".
     */
    private fun bindTitleAndValues(
        titleRes: List<Int>,
        valueRes: Int,
        titleView: TextView,
        valueView: TextView,
        iconView: ImageView,
        containerView: View
    ) {
        titleView.setText(
            SpanTextUtils.buildItemCountTitle(
                this,
                valueRes,
                titleRes
            ),
            TextView.BufferType.SPANNABLE
        )
        valueView.text = titleRes.joinToString { getStringSafe(it) }
        // Runs after layout so the value's line count is known
        valueView.post {
            bindExpandable(
                valueView,
                iconView,
                containerView,
                R.drawable.ic_chevron_up,
                R.drawable.ic_chevron_down,
                2131099806
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar starts with an empty title; showMessage is what later sets it.
        setupToolbar(binding.toolbar, "")
        // The router is attached before initialize and detached only in onDestroy, so it stays
        // attached across onStop/onStart cycles. The program id extra is null if the activity was
        // launched without the start helper.
        presenter.attachRouter(this)
        presenter.initialize(
            intent.getStringExtra("EXTRA_BONUS_PROGRAM_ID"),
            intent.getStringExtra("EXTRA_WALLET_ID"),
            intent.getBooleanExtra("EXTRA_IS_FORCIBLY_UPDATE", false)
        )
        lifecycleObserver.observe(this)
        // The reload button sits in infoView, which showSuccess reveals; pressing it asks the
        // presenter to load the data again.
        binding.infoView.reloadButton.setOnClickListener {
            presenter.reload()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bonus_details, menu)
        val bonusWarningMenuItem = menu.findItem(R.id.warning)
        // Visibility is taken from the presenter each time the menu is created; hideContent can
        // later force the item visible.
        bonusWarningMenuItem.isVisible = presenter.isGuaranteedEarningsShown()
        bonusMenuItem = bonusWarningMenuItem
        return true
    }

    override fun onDestroy() {
        lifecycleObserver.stopObserving(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.warning) {
            Launcher.startInfoActivity(this, InfoPresenter.InfoType.GUARANTEED_EARNINGS)
        }
        // True is returned for every item and super is never called, so no item selection reaches
        // the superclass handling.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Attached here and detached in onStop, so presenter updates arrive only while the
        // activity is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * The footer is always revealed. The route line is hidden when route is null, and each of the
     * two collapsible sections is shown only when its list is non-empty, otherwise it is set gone.
     */
    override fun showOrderRoute(
        route: String?,
        acceptanceMethodsTitleRes: List<Int>,
        productTypesTitleRes: List<Int>
    ) {
        binding.footerLayout.setVisible()
        binding.imageTextValueView.apply {
            // With a null route the whole imageTextValueView is hidden rather than left showing a
            // stale value.
            route?.let {
                setValueColor(R.color.green300)

                setValue(getFormattedStringSafe(
                    R.string.evrivel_promo_to,
                    getStringSafe(R.string.order_from),
                    route,
                    getStringSafe(R.string.route_waypoint_every)
                ))
            } ?: setGone()
        }

        binding.bodyLayout.apply {
            if (acceptanceMethodsTitleRes.isNotEmpty()) {
                setVisible()
                // The nested lets only name the binding views for bindTitleAndValues; the second
                // section below follows the same pattern with its own views.
                binding.sectionTitleView.let { titleView ->
                    binding.sectionValueView.let { valueView ->
                        binding.leftIcon.let { iconView ->
                            binding.sectionLayout.let { containerView ->
                                bindTitleAndValues(
                                    acceptanceMethodsTitleRes,
                                    R.string.accepts_orders_via,
                                    titleView,
                                    valueView,
                                    iconView,
                                    containerView
                                )
                            }
                        }
                    }
                }
                binding.firstDivider.setVisible()
            } else {
                setGone()
            }
        }
        binding.buttonsLayout.apply {
            if (productTypesTitleRes.isNotEmpty()) {
                setVisible()
                binding.thirdTitleView.let { titleView ->
                    binding.fourthTitleView.let { valueView ->
                        binding.rightIcon.let { iconView ->
                            binding.detailsLayout.let { containerView ->
                                bindTitleAndValues(
                                    productTypesTitleRes,
                                    R.string.tariffs,
                                    titleView,
                                    valueView,
                                    iconView,
                                    containerView
                                )
                            }
                        }
                    }
                }
                binding.secondDivider.setVisible()
            } else {
                setGone()
            }
        }
    }

    override fun showOrderDetails(
        earningsForCompletedOrders: String,
        chargedUnderGuaranteeEarningsAmount: String,
        currencySymbol: String,
        enabled: Boolean
    ) {
        // Both rows share the currency symbol and the enabled state, so they are always enabled or
        // disabled together.
        showEarningsForOrders(earningsForCompletedOrders, currencySymbol, enabled,)
        showChargedUnderGuaranteeEarnings(chargedUnderGuaranteeEarningsAmount, currencySymbol, enabled)
    }

    override fun trackEvent(event: String, customProperties: Map<String, Any?>) {
        // The feedback SDK takes no null values, so properties without a value are left out.
        usabillaWrapper.trackEvent(event, customProperties.filterValues { it != null }.mapValues { it.value!! }, supportFragmentManager)
    }

    /**
     * A new ItemAdapter and layout manager are created on every call, replacing any earlier list.
     * Each period becomes a small text row with the green fire icon on a gray background.
     */
    override fun showMessages(hoursPeriods: List<String>) {
        binding.frameTwo.setVisible()
        val adapter = ItemAdapter(
            itemHeight = ItemAdapter.ItemHeight.SMALL,
            backgroundColorRes = R.color.gray07
        )
        binding.historyList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@ActiveBonusDetailsActivity)
            setVisible()
        }
        adapter.submitList(
            hoursPeriods.map {
                ItemAdapter.Item.TextItem(it, R.drawable.ic_fire_green)
            }
        )
    }

    /**
     * Sets the toolbar title, shows the content and hides infoView, the reverse of showSuccess.
     */
    override fun showMessage(@StringRes messageRes: Int) {
        binding.toolbar.title = getStringSafe(messageRes)
        binding.contentLayout.setVisible()
        binding.infoView.setGone()
    }

    override fun showLoader() {
        binding.footerOne.setVisible()
    }

    override fun showBonusWarning() {
        binding.footerTwo.setVisible()
    }

    /**
     * The amount goes into the amount_with_currency template, amount first and symbol second. The
     * enabled flag is applied to both the label and the amount view.
     */
    private fun showEarningsForOrders(
        earningsForCompletedOrders: String,
        currencySymbol: String,
        enabled: Boolean
    ) {
        binding.infoLayout.setVisible()
        binding.footerNine.isEnabled = enabled
        binding.footerEight.let {
            it.text = String.format(
                getString(R.string.amount_with_currency),
                earningsForCompletedOrders,
                currencySymbol
            )
            it.isEnabled = enabled
        }
    }

    /**
     * Mirrors showEarningsForOrders, but fills the header rows with the guaranteed-earnings
     * amount.
     */
    private fun showChargedUnderGuaranteeEarnings(
        chargedUnderGuaranteeEarningsAmount: String,
        currencySymbol: String,
        enabled: Boolean
    ) {
        binding.headerLayout.setVisible()
        binding.footerFive.isEnabled = enabled
        binding.statusView.let {
            it.text = String.format(
                getString(R.string.amount_with_currency),
                chargedUnderGuaranteeEarningsAmount,
                currencySymbol
            )
            it.isEnabled = enabled
        }
    }


    /**
     * Only makes the warning menu item visible, and only once the menu exists; no content views
     * are touched.
     */
    override fun hideContent() {
        bonusMenuItem?.setVisible(true)
    }

    /**
     * After the base progress display, both content and infoView are hidden; showMessage or
     * showSuccess brings one of them back.
     */
    override fun showProgress(type: CheckMarkStyle, animated: Boolean, blocking: Boolean) {
        super.showProgress(type, animated, blocking)
        binding.contentLayout.setGone()
        binding.infoView.setGone()
    }

    override fun close() {
        finish()
    }

    /**
     * The items are submitted before the adapter is attached, and the adapter keeps them until the
     * list view binds. The list scrolls horizontally, and nested scrolling is turned off.
     */
    override fun showSteps(bonusItems: List<BonusAdapter.BonusItem>) {
        bonusItemsAdapter.submitList(bonusItems)
        binding.sectionList.apply {
            setVisible()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ActiveBonusDetailsActivity, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = bonusItemsAdapter
        }
    }

    /**
     * Reveals the second title view and puts the period text in it.
     */
    override fun showTitle(period: String) {
        binding.secondTitleView.apply {
            setVisible()
            text = period
        }
    }

    /**
     * Both values are formatted with Locale.US, so a value such as 12.5 prints with a dot even
     * where the device locale uses a comma. The color resource tints the footer and the
     * description.
     */
    override fun showGradient(firstValue: Float, secondValue: Float, @ColorRes colorRes: Int) {
        binding.captionOne.setVisible()
        binding.frameThree.setVisible()

        binding.captionFour.text = getFormattedStringSafe(
            R.string.full_item_value,
            getStringSafe(R.string.all_active_orders),
            String.format(Locale.US, getStringSafe(R.string.amount_with_grn), firstValue)
        )
        binding.footerThree.setTextColorRes(colorRes)
        binding.descriptionView.run {
            text = String.format(Locale.US, getStringSafe(R.string.order_count), secondValue)
            setTextColorRes(colorRes)
        }
    }

    /**
     * The color resource is resolved with no theme and applied as a single-color tint to the
     * progress bar before it is revealed.
     */
    override fun showIconTint(progress: Int, @ColorRes colorRes: Int) {
        binding.progressBar.run {
            this.progress = progress
            progressTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, colorRes, null)
            )
            setVisible()
        }
    }

    /**
     * Reveals frameOne and fills the first title with a spannable built from the given string
     * resources.
     */
    override fun showStepNumbers(dayItemsStringRes: List<Int>) {
        binding.frameOne.setVisible()
        binding.firstTitleView.apply {
            setVisible()
            text = this@ActiveBonusDetailsActivity.buildStringsSpannable(dayItemsStringRes)
        }
    }

    /**
     * Builds a separated spannable with the acting-day title and the day number, using the
     * orange400 color resource, followed by the day summary text.
     */
    override fun showStepNumber(number: Int) {
        binding.labelView.text = buildSeparatedSpannable(
            getStringSafe(R.string.acting_day_title),
            number.toString(),
            R.color.orange400,
            2131100406,
            getStringSafe(R.string.day_summary)
        )
    }

    /**
     * Swaps the content for infoView, whose reload button calls presenter.reload.
     */
    override fun showSuccess() {
        binding.contentLayout.setGone()
        binding.infoView.setVisible()
    }

    /**
     * Same layout logic as showGradient, but it uses frameFour and captionTwo, and the
     * hours_worked template for both values; captionOne is shared with showGradient.
     */
    override fun showGradientBackground(firstValue: Float, secondValue: Float, @ColorRes colorRes: Int) {
        binding.captionOne.setVisible()
        binding.frameFour.setVisible()

        binding.captionTwo.text = getFormattedStringSafe(
            R.string.full_item_value,
            getStringSafe(R.string.order_from),
            String.format(Locale.US, getStringSafe(R.string.hours_worked), firstValue)
        )
        binding.footerFour.setTextColorRes(colorRes)
        binding.dateView.run {
            text = String.format(Locale.US, getStringSafe(R.string.hours_worked), secondValue)
            setTextColorRes(colorRes)
        }
    }
}
