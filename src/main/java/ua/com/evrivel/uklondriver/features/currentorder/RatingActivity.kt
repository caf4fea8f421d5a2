/*
 * Runs the rating screen shown after an order. Each onStart reads the order id, item id and type
 * from the intent, hands them to RatingPresenter, and binds this activity as both view and router
 * until onStop. Presenter callbacks then restyle the header: texts, tint colors, backgrounds and
 * visibility. Star changes go to showRatingMessage, and a tap on imageView submits the current
 * rating through onRatingSelected. The Usabilla helper observes the activity from onCreate until
 * onDestroy, and trackEvent forwards events through the Usabilla wrapper.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import bh.e_2
import app.binding.ToolbarImageBinding
import app.common.TextSpanFormatter
import app.common.buildHighlightedText
import app.domain.OrderKind as OrderType
import feedback.UsabillaDelegate
import gh.d_2
import gh.r_2
import java.util.Locale
import locale.getStringSafe
import app.rating.RatingStars
import app.theme2.preventScreenCapture
import app.ui3.Launcher
import app.network.base.BaseNetworkActivity
import app.courier.orders.CloseOnlyView
import app.courier.orders.OrderOptionsView
import app.courier.orders.RatingPresenter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.common.RatingView
import passkey.setGone
import passkey.setImageRes
import passkey.setTextColorRes
import passkey.setVisible
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import usecase.SaveUsabillaCampaignClosingFormDateUseCase

@StabilityInferred(parameters = 0)
class RatingActivity : BaseNetworkActivity(), OrderOptionsView, CloseOnlyView {

    /**
     * Resolved with the same e_2.a delegate pattern as the two fields below, keyed by the type
     * token's a() result and the presenter's class.
     */
    private val presenter: RatingPresenter by e_2.a(
        this, d_2(r_2.d(PresenterTypeToken().a()), RatingPresenter::class.java), null
    )
    private val usabillaWrapper: UsabillaWrapper by e_2.a(
        this, d_2(r_2.d(UsabillaWrapperTypeToken().a()), UsabillaWrapper::class.java), null
    )
    private val saveUsabillaCampaignClosingFormDateUseCase: SaveUsabillaCampaignClosingFormDateUseCase by e_2.a(
        this,
        d_2(
            r_2.d(SaveClosingFormDateUseCaseTypeToken().a()),
            SaveUsabillaCampaignClosingFormDateUseCase::class.java
        ),
        null
    )
    override val screenName: String = "completion_order"

    /**
     * Lazy, so the delegate is built at its first use in onCreate rather than while the activity
     * is being constructed.
     */
    private val lifecycleHelper by lazy {
        UsabillaDelegate(mainDispatcher, saveUsabillaCampaignClosingFormDateUseCase)
    }

    /**
     * Lazy, so inflation waits until onCreate, when layoutInflater can be used.
     */
    private val binding by lazy { ToolbarImageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Paired with stopObserving in onDestroy, so the helper watches this activity across its
        // whole created lifetime.
        lifecycleHelper.observe(this)
        setupBackNavigation {}
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.stopObserving(this)
    }

    override fun onStart() {
        super.onStart()
        // Either id can be null when the extra is missing; the null goes to setOrderInfo
        // unchanged.
        val currentOrderId = intent.getStringExtra("EXTRA_CURRENT_ORDER_ID")
        val currentOrderItemId = intent.getStringExtra("EXTRA_CURRENT_ORDER_ITEM_ID")
        // API 33 and later use the typed lookup, and older versions use a safe cast. A missing
        // extra or a value of another type both become UNSPECIFIED.
        val currentOrderType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_CURRENT_ORDER_TYPE", OrderType::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_CURRENT_ORDER_TYPE") as? OrderType
        }) ?: OrderType.UNSPECIFIED
        presenter.setOrderInfo(currentOrderId, currentOrderItemId, currentOrderType)
        // Attached on every onStart and detached in onStop, so the view is bound only while
        // visible. The order info and the router come first: taking the view loads the order or
        // closes the screen through the router.
        presenter.attachRouter(this)
        presenter.attachView(this)

        with(binding) {
            // Together with showEmptyState's 5.0, this bounds the rating to 1 to 5.
            headerBinding.ratingView.setMinValidRatingValue(1.0f)
            // Only the rating argument reaches the presenter; rateCount is ignored.
            headerBinding.ratingView.setOnRatingChangedListener(object : RatingView.OnRatingChangedListener {
                override fun onRatingChanged(rateCount: Float, rating: Float) {
                    presenter.showRatingMessage(rating)
                }
            })
            // Submits whatever rating the view holds at the moment of the tap, not the last value
            // sent to showRatingMessage.
            imageView.setOnClickListener {
                presenter.onRatingSelected(headerBinding.ratingView.rating)
            }
        }
    }

    override fun onStop() {
        // Both detaches run before super.onStop, the reverse of onStart.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    /**
     * Changes only the duration text and its color; it does not finish the activity.
     */
    override fun navigateBack() {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(R.string.rating_back)
            setTextColorRes(R.color.block_c)
        }
    }

    /**
     * Applies the network_available color and gold icon to the whole header. The enabled flag
     * picks only the priceInfoText string: rate_send when true, rating_tap_star when false.
     * setCallButtonVisible follows the same steps with the price_secondary set.
     */
    override fun setSendEnabled(enabled: Boolean) {
        binding.headerBinding.run {
            priceText.run {
                setVisible()
                setTextColorRes(R.color.network_available)
            }
            paymentTypeImage.setImageRes(R.drawable.ic_gold)
            // Also tints the toolbar title and imageView, not just the header texts.
            applyTextColor(ResourcesCompat.getColor(resources, R.color.network_available, null))
            detailsRow.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_recevied_amount, null)
            dateText.text = getStringSafe(R.string.rating_hint_tap_star)
            priceInfoText.run {
                text = getStringSafe(if (enabled) R.string.rate_send else R.string.rating_tap_star)
                setTextColorRes(R.color.network_available)
                setVisible()
            }
        }
    }

    /**
     * Same layout changes as setSendEnabled, but with price_secondary resources; when enabled is
     * false, priceInfoText shows rating_price_secondary_info.
     */
    override fun setCallButtonVisible(enabled: Boolean) {
        binding.headerBinding.run {
            priceText.run {
                setVisible()
                setTextColorRes(R.color.price_secondary)
            }
            paymentTypeImage.setImageRes(R.drawable.ic_price_secondary)
            applyTextColor(ResourcesCompat.getColor(resources, R.color.price_secondary, null))
            detailsRow.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_price_secondary, null)
            dateText.text = getStringSafe(R.string.rating_price_secondary_title)
            priceInfoText.run {
                text = getStringSafe(if (enabled) R.string.rate_send else R.string.rating_price_secondary_info)
                setTextColorRes(R.color.price_secondary)
                setVisible()
            }
        }
    }

    override fun showMap() {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(R.string.rating_map_placeholder)
            setTextColorRes(R.color.block_c)
        }
    }

    override fun showCallDialog(cost: String, currencySymbol: String) {
        // Locale.US keeps locale-sensitive conversions in the resource pattern independent of the
        // device locale; cost and symbol arrive already as strings.
        binding.headerBinding.priceText.text = String.format(
            Locale.US,
            getStringSafe(R.string.navigation_rating_header_price), cost, currencySymbol
        )

    }

    override fun setRefreshing(isVisible: Boolean) {
        // Only the text changes, so durationText keeps the color set by the last method that
        // touched it.
        val textResId = if (isVisible) R.string.rating_refresh_opened else R.string.navigation_rating_trip_received_hint
        binding.headerBinding.durationText.text = getStringSafe(textResId)
    }

    override fun showLoading() {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(R.string.rating_map_loading_available)
            setTextColorRes(R.color.block_c)
        }
    }

    override fun hideLoading() {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(R.string.rating_map_available)
            setTextColorRes(R.color.status_highlight)
        }
    }

    /**
     * Restarts the main activity with forcedReset and then closes this screen, rather than
     * offering a retry here.
     */
    override fun showRetry() {
        Launcher.startMainActivity(this, forcedReset = true)
        finish()
    }

    override fun showNoInternet() {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(R.string.rating_map_no_internet)
            setTextColorRes(R.color.block_c)
        }
    }

    override fun showSnackbar(driverBonus: String, currencySymbol: String) {
        // The pattern receives four arguments in order: the thanks text, the bonus, the currency
        // symbol and the balance hint. Changing the resource's placeholders must keep that order.
        val snackMessage = String.format(
            Locale.US,
            getStringSafe(R.string.new_feature_discount_hint_message),
            getStringSafe(R.string.rating_thanks),
            driverBonus,
            currencySymbol,
            getStringSafe(R.string.incomes_balance_hint_message)
        )
        // Colors the message by building spans from the highlight and block colors and a separate
        // thanks string. BufferType.SPANNABLE below keeps those spans.
        val awesomeText = TextSpanFormatter.buildHighlightedText(
            context = this,
            colorResId = R.color.bonus_highlight,
            whiteColorResId = R.color.block_c,
            snackMessage = snackMessage,
            thanks = getStringSafe(R.string.new_feature_discount_hint_thanks)
        )
        binding.headerBinding.feeText.run {
            setText(awesomeText, TextView.BufferType.SPANNABLE)
            setVisible()
        }
    }

    override fun showAmounts(
        first: String?,
        second: String?,
        third: String?,
        currency: String
    ) {
        val transferPromotionSums = TextSpanFormatter.buildTransferSums(
            toCardSum = first, toWalletSum = second, fromWalletSum = third, currencySymbol = currency, context = this
        )
        // The container is hidden when no sums could be formatted. commentText is still set
        // afterwards, even to an empty value.
        if (transferPromotionSums.isNotEmpty()) {
            binding.headerBinding.additionalOptionsTextContainer.setVisible()
        } else {
            binding.headerBinding.additionalOptionsTextContainer.setGone()
        }

        binding.headerBinding.commentText.setText(transferPromotionSums, TextView.BufferType.SPANNABLE)
    }

    /**
     * Failure styling: it hides the icon and info text, tints in code_red, and shows the fee type
     * string in dateText.
     */
    override fun showError(feeType: String) {
        binding.headerBinding.run {
            paymentTypeImage.setGone()
            applyTextColor(ResourcesCompat.getColor(resources, R.color.code_red, null))
            detailsRow.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rejected, null)
            dateText.text = feeType
            priceInfoText.setGone()
        }
    }

    /**
     * isCash chooses between the cash and card labels. Unlike showCallDialog, String.format here
     * has no explicit locale, so the default locale applies.
     */
    override fun showConfirmation(isCash: Boolean, sum: String, currencySymbol: String) {
        val paymentType = when {
            isCash -> getStringSafe(R.string.navigation_rating_header_cash)
            else -> getStringSafe(R.string.navigation_rating_header_card)
        }
        val text = String.format(
            getStringSafe(R.string.navigation_rating_header_received_sum), paymentType, sum, currencySymbol
        )
        binding.headerBinding.run {
            nameText.setVisible()
            nameText.text = text
        }
    }

    /**
     * Events go out with supportFragmentManager, which the wrapper receives alongside the event
     * and properties.
     */
    override fun trackEvent(event: String, customProperties: Map<String, Any>) {
        usabillaWrapper.sendEvent(event, customProperties, supportFragmentManager)
    }

    override fun showEmptyState() {
        binding.headerBinding.ratingView.rating = 5.0f
    }

    /**
     * The four star callbacks share showStarsMessage and differ only in their RatingStars entry.
     */
    override fun showOneStarMessage() = showStarsMessage(RatingStars.ONE_STAR)

    override fun showTwoStarsMessage() = showStarsMessage(RatingStars.TWO_STARS)

    override fun showThreeStarsMessage() = showStarsMessage(RatingStars.THREE_STARS)

    override fun showFourStarsMessage() = showStarsMessage(RatingStars.FOUR_STARS)

    /**
     * Takes the durationText string and color from the RatingStars entry, so adding a level means
     * adding an entry with both resources.
     */
    private fun showStarsMessage(stars: RatingStars) {
        binding.headerBinding.durationText.apply {
            text = getStringSafe(stars.textResId)
            setTextColorRes(stars.color)
        }
    }

    override fun restrictScreenCapture() = preventScreenCapture()

    /**
     * Tints four views: toolbar title, imageView, priceText and priceInfoText; durationText and
     * dateText keep their own colors.
     */
    private fun applyTextColor(color: Int) {
        binding.run {
            toolbar.setTitleTextColor(color)
            imageView.setColorFilter(color)
            headerBinding.run {
                priceText.setTextColor(color)
                priceInfoText.setTextColor(color)
            }
        }
    }

    /**
     * When this activity is the task root, the main activity is started after finish so the task
     * does not end with no screen.
     */
    override fun close() {
        finish()
        if (isTaskRoot) {
            Launcher.startMainActivity(this)
        }
    }

    companion object

}
