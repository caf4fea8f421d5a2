/*
 * Drives a floating offer card: it looks up its child views once at construction, fills them from
 * an Order2 on each showOffer call, and sends taps to callbacks supplied by the host. showOffer
 * first resets the optional views and the status panel. It then fades the offer content in, puts
 * the distance and rating rows into a shimmering placeholder state, and binds each part of the
 * order. showDistanceToFirstPoint, bindDriverRating or hideShimmer later replace those
 * placeholders. showOfferStatus and showErrorState swap the offer content for a status panel, and
 * currentOrder is the order that every tap callback receives.
 */
package app.overlay2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.common.OrderFormatter
import app.common.TaxIdUtils
import app.domain.ReassignReason
import app.locale.getStringSafe
import app.money.MoneyAmount
import numeric.divideByFloatScaled
import app.order3.ConditionsMapper
import app.order5.Order2
import app.order5.PaymentType2
import app.order5.pickupAddresses
import app.order5.Product
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.order5.Route
import app.route.ConditionIconAdapter
import app.support2.DateTimeUtils
import app.ui2.ViewUtils
import app.badge.CircleBitmapFactory
import com.airbnb.lottie.LottieAnimationView
import ua.com.evrivel.uklondriver.base.presentation.views.common.ProductTypeView
import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout
import ua.com.evrivel.uklondriver.views.common.ArrivalTimePanelView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Wraps an already inflated floating view; every child is found by id in property initializers, so
 * all lookups happen once, when the widget is constructed.
 */
class OfferWidget(floatingWidgetView: View) {
    companion object {
        /**
         * Sets the counter badge size in bindAdditionalOrdersCount: 18 / 1.5 = 12.0, truncated to
         * 12 for both the text size and the bitmap size.
         */
        private const val badgeTextSize = 18
    }

    /**
     * Taken from the root view and used for string lookups, dimensions, the fade animation and
     * badge bitmaps.
     */
    private val context: Context = floatingWidgetView.context

    /**
     * Main offer card; showOffer makes it visible, and showOfferStatus and showErrorState hide it.
     */
    private val layoutOfferContent: LinearLayout =
        floatingWidgetView.findViewById(R.id.layout_offer_content)
    private val layoutTopCard: ConstraintLayout =
        floatingWidgetView.findViewById(R.id.layout_top_card)
    /**
     * Status panel shown in place of the offer; it gets a click listener that does nothing.
     */
    private val layoutOfferStatusContent: ConstraintLayout =
        floatingWidgetView.findViewById(R.id.layout_offer_status_content)
    /**
     * Text part of the status panel, visible in showOfferStatus and set invisible in
     * showErrorState.
     */
    private val layoutOfferErrorContent: LinearLayout =
        floatingWidgetView.findViewById(R.id.layout_offer_status_error)
    /**
     * Icon recoloured by whichever policy branch bindOrder takes.
     */
    private val imageOptionalStatus: ImageView =
        floatingWidgetView.findViewById(R.id.image_optional_status)
    /**
     * Its background tint follows the offer policy: orange for the reason and optional policies,
     * green for the regular policy.
     */
    private val buttonDecline: AppCompatButton =
        floatingWidgetView.findViewById(R.id.button_decline)
    private val textOfferTitle: TextView =
        floatingWidgetView.findViewById(R.id.text_offer_title)
    private val textOfferDescription: TextView =
        floatingWidgetView.findViewById(R.id.text_offer_description)
    private val textOfferAdditionalDescription: TextView =
        floatingWidgetView.findViewById(R.id.text_offer_additional_description)

    /**
     * Shows the order cost; its icon and tint depend on the payment type.
     */
    private val textPaymentInfo: TextView =
        floatingWidgetView.findViewById(R.id.text_payment_info)
    private val imageDriverBonus: ImageView =
        floatingWidgetView.findViewById(R.id.image_driver_bonus)

    /**
     * Hidden when the route distance is 0 or less.
     */
    private val textRouteLength: TextView =
        floatingWidgetView.findViewById(R.id.text_route_length)
    /**
     * Starts as a gray placeholder in showLoadingState; showDistanceToFirstPoint fills it, or
     * hideShimmer hides it.
     */
    private val textDistanceToClient: TextView =
        floatingWidgetView.findViewById(R.id.text_distance_to_client)
    private val shimmerDistance: ShimmerLayout =
        floatingWidgetView.findViewById(R.id.shimmer_distance)
    /**
     * Visible only when the multiplier is above or below 1.
     */
    private val textMultiplier: TextView =
        floatingWidgetView.findViewById(R.id.text_multiplier)
    /**
     * Visible only when the route distance is at least 1.
     */
    private val textPricePerKm: TextView =
        floatingWidgetView.findViewById(R.id.text_price_per_km)

    /**
     * Its constraint set is rewritten on every bind to move the arrow's bottom anchor.
     */
    private val layoutClientInfo: ConstraintLayout =
        floatingWidgetView.findViewById(R.id.layout_client_info)
    /**
     * Round badge showing how many route points exceed two.
     */
    private val imageAdditionalOrders: ImageView =
        floatingWidgetView.findViewById(R.id.image_additional_orders)
    /**
     * The top and bottom dividers share one visibility, driven by the route point count.
     */
    private val viewDividerTop: View =
        floatingWidgetView.findViewById(R.id.view_divider_top)
    private val viewDividerBottom: View =
        floatingWidgetView.findViewById(R.id.view_divider_bottom)
    private val imageArrow: ImageView =
        floatingWidgetView.findViewById(R.id.image_arrow)
    /**
     * The four address texts swap address and sector content depending on the flag passed to
     * bindClientInfo.
     */
    private val textPrimaryValue: TextView =
        floatingWidgetView.findViewById(R.id.text_primary_value)
    private val textSecondaryValue: TextView =
        floatingWidgetView.findViewById(R.id.text_secondary_value)
    private val textAdditionalPrimary: TextView =
        floatingWidgetView.findViewById(R.id.text_additional_primary)
    private val textAdditionalSecondary: TextView =
        floatingWidgetView.findViewById(R.id.text_additional_secondary)
    private val productTypeView: ProductTypeView =
        floatingWidgetView.findViewById(R.id.view_product_type)
    private val shimmerRating: ShimmerLayout =
        floatingWidgetView.findViewById(R.id.shimmer_rating)
    /**
     * Gray placeholder while loading; bindDriverRating fills it or hides it.
     */
    private val textRiderOrdersCount: TextView =
        floatingWidgetView.findViewById(R.id.text_rider_orders_count)
    private val textClientRating: TextView =
        floatingWidgetView.findViewById(R.id.text_client_rating)
    private val recyclerConditions: RecyclerView =
        floatingWidgetView.findViewById(R.id.recycler_conditions)

    /**
     * Second clickable content area; taps on it report to the same callback as the offer card.
     */
    private val layoutOrderContent: FrameLayout =
        floatingWidgetView.findViewById(R.id.layout_order_content)
    /**
     * Holds two comment texts, of which at most one is visible at a time.
     */
    private val commentContainer: ViewGroup =
        floatingWidgetView.findViewById(R.id.container_comment)
    private val textComment: TextView =
        floatingWidgetView.findViewById(R.id.text_comment)
    private val textCommentLegacy: TextView =
        floatingWidgetView.findViewById(R.id.text_comment_legacy)
    private val textPreOrderTime: TextView =
        floatingWidgetView.findViewById(R.id.text_pre_order_time)
    private val preOrderContainer: FrameLayout =
        floatingWidgetView.findViewById(R.id.pre_order_container)
    private val textEta: TextView =
        floatingWidgetView.findViewById(R.id.text_eta)
    /**
     * Its arrivalTime is read when accept is tapped, even when the panel is hidden for this order.
     */
    private val arrivalTimePanel: ArrivalTimePanelView =
        floatingWidgetView.findViewById(R.id.panel_arrival_time)
    private val textTimeLeft: TextView =
        floatingWidgetView.findViewById(R.id.text_time_left)
    /**
     * Enabled again at the end of every bindOrder, so disableAcceptButton holds only until the
     * next offer.
     */
    private val buttonAccept: AppCompatButton =
        floatingWidgetView.findViewById(R.id.button_accept)
    private val textStatusTitle: TextView =
        floatingWidgetView.findViewById(R.id.text_status_title)
    private val textStatusDescription: TextView =
        floatingWidgetView.findViewById(R.id.text_status_description)
    private val textErrorClear: TextView =
        floatingWidgetView.findViewById(R.id.text_error_clear)
    /**
     * Plays only in the error state and is hidden in the status state.
     */
    private val animationPinView: LottieAnimationView =
        floatingWidgetView.findViewById(R.id.animation_pin)

    /**
     * All four callbacks stay null until setCallbacks runs; taps before then, or after
     * clearCallbacks, invoke nothing.
     */
    private var contentClickCallback: ((Order2?) -> Unit)? = null
    private var declineCallback: ((Order2?) -> Unit)? = null
    private var acceptCallback: ((Order2?, Int) -> Unit)? = null
    private var errorClearCallback: (() -> Unit)? = null

    /**
     * Set at the start of showOffer and never cleared, so taps before the first offer pass null
     * and later taps pass the last offer shown.
     */
    private var currentOrder: Order2? = null

    /**
     * Listeners are registered once; the handlers read the callback fields at tap time, so
     * callbacks can be replaced later.
     */
    init {
        layoutOfferContent.setOnClickListener { onOfferContentClick(it) }
        layoutOrderContent.setOnClickListener { onOrderContentClick(it) }
        buttonDecline.setOnClickListener { onDeclineClick(it) }
        buttonAccept.setOnClickListener { onAcceptClick(it) }
        textErrorClear.setOnClickListener { onErrorClearClick(it) }
        // Giving the top card and status panel a listener makes them clickable, so a tap inside
        // them is consumed there and not passed to a clickable parent.
        layoutTopCard.setOnClickListener { onTopCardClick(it) }
        layoutOfferStatusContent.setOnClickListener { onSecondaryCardClick(it) }
    }

    /**
     * Replaces all four callbacks together; no callback can be set on its own.
     */
    fun setCallbacks(
        onDeclineOrderCallback: (Order2?) -> Unit,
        onAcceptOrderCallback: (Order2?, Int) -> Unit,
        onContentOrderClicked: (Order2?) -> Unit,
        onErrorClearClicked: () -> Unit
    ) {
        declineCallback = onDeclineOrderCallback
        acceptCallback = onAcceptOrderCallback
        contentClickCallback = onContentOrderClicked
        errorClearCallback = onErrorClearClicked
    }

    /**
     * Taps are still received after this, but they reach nothing; currentOrder is left as it was.
     */
    fun clearCallbacks() {
        declineCallback = null
        acceptCallback = null
        contentClickCallback = null
        errorClearCallback = null
    }

    private fun onTopCardClick(view: View) {
        // Consumes the click without any action
    }

    private fun onSecondaryCardClick(view: View) {
        // Consumes the click without any action
    }

    fun hideOfferStatusContent() {
        ViewUtils.setGone(layoutOfferStatusContent)
    }

    fun hideOfferContent() {
        ViewUtils.setGone(layoutOfferContent)
    }

    /**
     * Shows the raw integer with no unit or padding, e.g. 7 becomes "7".
     */
    fun setTimeLeft(timeLeft: Int) {
        textTimeLeft.text = timeLeft.toString()
    }

    /**
     * Lasts only until bindOrder re-enables the button on the next showOffer.
     */
    fun disableAcceptButton() {
        ViewUtils.disableView(buttonAccept)
    }

    /**
     * Undoes the placeholder look set by showLoadingState: it stops the shimmer, clears the gray
     * background, adds the bottom drawable and shows the caller's preformatted distance followed
     * by the kilometre abbreviation.
     */
    fun showDistanceToFirstPoint(distanceToFirstPoint: String) {
        shimmerDistance.stopShimmer()

        textDistanceToClient.apply {
            ViewUtils.setCompoundDrawableBottom(this, R.drawable.shape_map_graphic_5)
            background = null
            text = context.getString(
                R.string.offer_distance_to_client,
                distanceToFirstPoint,
                getStringSafe(textDistanceToClient.context, R.string.kilometers_abbr)
            )
            ViewUtils.setVisible(this)
        }
    }

    /**
     * A null count hides the orders-count row instead of filling the placeholder; the rating is
     * always shown through Float.toString, so 4.8f shows "4.8" and 5f shows "5.0".
     */
    fun bindDriverRating(clientRating: Float, completedOrdersCount: Int?) {
        if (completedOrdersCount != null) {
            textRiderOrdersCount.apply {
                ViewUtils.setCompoundDrawableBottom(this, R.drawable.shape_star_carrot_orange)
                background = null
                text = OrderFormatter.formatCompletedOrders(completedOrdersCount)
                ViewUtils.setVisible(this)
            }
        } else {
            ViewUtils.setGone(textRiderOrdersCount)
        }

        shimmerRating.stopShimmer()

        textClientRating.apply {
            ViewUtils.setCompoundDrawableBottom(this, R.drawable.shape_button_green)
            background = null
            text = clientRating.toString()
            ViewUtils.setVisible(this)
        }
    }

    /**
     * The steps run in a fixed order: store the order, reset leftovers from the previous offer,
     * fade the card in, show placeholders, then bind. Reversing the reset and the bind would hide
     * freshly bound views.
     */
    fun showOffer(
        order: Order2,
        isMultiRouteEnabled: Boolean,
        arrivalTimes: List<Int>
    ) {
        currentOrder = order
        // Needed because bindConditions and bindComment only ever make their views visible;
        // without this reset, a previous offer's conditions or comment would stay on screen.
        hideOptionalViews()
        hideOfferStatusContent()
        // The platform fade_in animation is loaded fresh on each call, so the duration change
        // below affects only this run.
        val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeInAnimation.duration = 400 // Defines the animation duration

        ViewUtils.setVisible(layoutOfferContent)
        layoutOfferContent.startAnimation(fadeInAnimation)

        // Placeholders go in before the bind because the distance and rider data arrive separately
        // through showDistanceToFirstPoint and bindDriverRating.
        showLoadingState()
        bindOrder(order, isMultiRouteEnabled, arrivalTimes)
    }

    /**
     * Removes the distance row entirely, for when no distance will be supplied after the loading
     * state.
     */
    fun hideShimmer() {
        shimmerDistance.stopShimmer()
        ViewUtils.setGone(shimmerDistance)
        ViewUtils.setGone(textDistanceToClient)
    }

    /**
     * The pin animation is hidden here, so it shows only through showErrorState.
     */
    fun showOfferStatus(title: String, description: String) {
        ViewUtils.setGone(layoutOfferContent)
        ViewUtils.setVisible(layoutOfferStatusContent)
        ViewUtils.setVisible(layoutOfferErrorContent)
        textStatusTitle.text = title
        textStatusDescription.text = description
        ViewUtils.setGone(animationPinView)
    }

    /**
     * Title and description are not touched, so they keep whatever the last showOfferStatus call
     * set while the pin animation plays.
     */
    fun showErrorState() {
        ViewUtils.setGone(layoutOfferContent)
        ViewUtils.setVisible(layoutOfferStatusContent)
        ViewUtils.setInvisible(layoutOfferErrorContent)
        ViewUtils.setVisible(animationPinView)
        animationPinView.playAnimation()
    }

    private fun onDeclineClick(view: View) {
        declineCallback?.invoke(currentOrder)
    }

    /**
     * Passes the panel's current arrivalTime alongside the order, whichever arrival display
     * bindArrivalTime chose.
     */
    private fun onAcceptClick(view: View) {
        acceptCallback?.invoke(currentOrder, arrivalTimePanel.arrivalTime)
    }

    private fun onOfferContentClick(view: View) {
        contentClickCallback?.invoke(currentOrder)
    }

    private fun onOrderContentClick(view: View) {
        contentClickCallback?.invoke(currentOrder)
    }

    private fun onErrorClearClick(view: View) {
        errorClearCallback?.invoke()
    }

    /**
     * Both rows get the loading string, a gray square background and no bottom drawable, and their
     * shimmers start; the matching show methods reverse each of these.
     */
    private fun showLoadingState() {
        textDistanceToClient.apply {
            text = context.getString(R.string.offer_distance_loading)
            setBackgroundResource(R.drawable.shape_square_gray_50)
            ViewUtils.setCompoundDrawableBottom(this, 0)
            ViewUtils.setVisible(this)
        }
        shimmerDistance.startShimmer()

        textRiderOrdersCount.apply {
            text = getStringSafe(context, R.string.offer_orders_count_loading)
            setBackgroundResource(R.drawable.shape_square_gray_50)
            ViewUtils.setCompoundDrawableBottom(this, 0)
            ViewUtils.setVisible(this)
        }
        shimmerRating.startShimmer()
    }

    /**
     * The orders-count and distance rows are left out because showLoadingState sets them right
     * after this.
     */
    private fun hideOptionalViews() {
        ViewUtils.setGone(textMultiplier)
        ViewUtils.setGone(textClientRating)
        ViewUtils.setGone(imageDriverBonus)
        ViewUtils.setGone(recyclerConditions)
        ViewUtils.setGone(commentContainer)
        ViewUtils.setGone(textEta)
        ViewUtils.setGone(arrivalTimePanel)
    }

    /**
     * Null or "" becomes the district-not-found string; any other value is title-cased. Callers
     * apply orEmpty, so a null result shows as blank.
     */
    private fun formatSector(sector: String?): String? =
        if (sector.isNullOrEmpty()) {
            getStringSafe(context, R.string.districtNotFound)
        } else {
            TaxIdUtils.titleCaseWords(sector)
        }

    /**
     * Pre-order wins even when a pickup ETA exists; otherwise a non-null ETA is shown, and the
     * arrival panel is the fallback. Each branch hides the other two displays.
     */
    private fun bindArrivalTime(order: Order2, arrivalTimes: List<Int>) {
        val eta = order.toPickup?.timeInMinutes
        when {
            order.preOrderState -> showPreOrderTime(order.pickupTime)
            eta != null -> bindEta(eta)
            else -> showArrivalTimes(arrivalTimes)
        }
    }

    /**
     * Uses only the first entry of pickupAddresses; an empty list, a null value or "" leaves the
     * container hidden by the earlier reset. A true flag selects the legacy text view.
     */
    private fun bindComment(route: Route, isTypingSupported: Boolean) {
        val comment = route.pickupAddresses().firstOrNull()
        if (!comment.isNullOrEmpty()) {
            ViewUtils.setVisible(commentContainer)
            if (isTypingSupported) {
                textCommentLegacy.text = comment
                ViewUtils.setGone(textComment)
                ViewUtils.setVisible(textCommentLegacy)
            } else {
                textComment.text = comment
                ViewUtils.setGone(textCommentLegacy)
                ViewUtils.setVisible(textComment)
            }
        }
    }

    /**
     * Line limits are set before the texts so each text is laid out with the limit for its role.
     */
    private fun bindClientInfo(route: Route, isTypingSupported: Boolean) {
        applyMaxLines(isTypingSupported)
        bindAddresses(route, isTypingSupported)
    }

    /**
     * A new adapter is created on every bind; when the mapped list is empty, the recycler stays
     * gone from hideOptionalViews.
     */
    private fun bindConditions(order: Order2) {
        val conditions = ConditionsMapper.mapConditions(
            order.additionalConditions,
            order.product.productType
        )
        if (conditions.isNotEmpty()) {
            recyclerConditions.run {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = ConditionIconAdapter().apply {
                    submitList(conditions)
                }
            }
            ViewUtils.setVisible(recyclerConditions)
        }
    }

    /**
     * Sets visibility both ways, so the bonus icon never carries over from a previous offer.
     */
    private fun bindDriverBonus(driverBonus: MoneyAmount?) {
        if (OrderFormatter.isBonusAvailable(driverBonus)) {
            ViewUtils.setVisible(imageDriverBonus)
        } else {
            ViewUtils.setGone(imageDriverBonus)
        }
    }

    /**
     * Shows an arrow and value only when the multiplier differs from 1: 1.25 shows an up arrow and
     * 0.8 a down arrow, while exactly 1 or null hides the view.
     */
    private fun bindMultiplier(order: Order2) {
        val multiplier = order.orderCost.multiplier?.toFloat()
        when {
            multiplier != null && multiplier > 1 -> showMultiplierUp(multiplier)
            multiplier != null && multiplier < 1 -> showMultiplierDown(multiplier)
            else -> hideMultiplier()
        }
    }

    /**
     * Always visible after binding; the product view draws the type and its conditions.
     */
    private fun bindProductType(product: Product) {
        productTypeView.bindProductType(
            product.productType,
            product.productConditions
        )
        ViewUtils.setVisible(productTypeView)
    }

    /**
     * first() and last() need at least one route point; with exactly one, both read the same point
     * and the additional rows are hidden below.
     */
    private fun bindAddresses(route: Route, isTypingSupported: Boolean) {
        val firstAddressRaw = route.routePoints.first().address
        val firstAddress = TaxIdUtils.titleCaseWords(firstAddressRaw).orEmpty()

        val lastAddressRaw = route.routePoints.last().address
        val lastAddress = TaxIdUtils.titleCaseWords(lastAddressRaw).orEmpty()

        val firstSector = formatSector(route.routePoints.first().sector).orEmpty()
        val lastSector = formatSector(route.routePoints.last().sector).orEmpty()

        // When the flag is true, the address leads and the sector follows; when false, they are
        // reversed. The last point's rows follow the same swap.
        val primaryValue = if (isTypingSupported) firstAddress else firstSector
        val secondaryValue = if (isTypingSupported) firstSector else firstAddress
        val additionalPrimary = if (isTypingSupported) lastAddress else lastSector
        val additionalSecondary = if (isTypingSupported) lastSector else lastAddress

        textPrimaryValue.text = primaryValue
        textSecondaryValue.text = secondaryValue

        if (route.routePoints.size > 1) {
            textAdditionalPrimary.text = additionalPrimary
            textAdditionalSecondary.text = additionalSecondary
            ViewUtils.setVisible(textAdditionalPrimary)
            ViewUtils.setVisible(textAdditionalSecondary)
        } else {
            ViewUtils.setGone(textAdditionalPrimary)
            ViewUtils.setGone(textAdditionalSecondary)
        }

        // Receives the number of route points, which then drives dividers, the badge, the chevron
        // and the arrow constraint.
        bindAdditionalOrdersCount(route.routePoints.size)
    }

    /**
     * With 1 point, the dividers are gone, the chevron points down and the arrow is pinned to the
     * secondary text. With 2 points, the dividers show and there is no badge. With 5 points, the
     * badge shows 5 - 2 = 3.
     */
    private fun bindAdditionalOrdersCount(selectedOrdersCount: Int) {
        val shouldHideOptional = selectedOrdersCount < 2
        val viewVisibility =
            if (shouldHideOptional) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Uses the same threshold as bindAddresses (size > 1 is size >= 2), so this repeat write
        // agrees with it; textAdditionalSecondary is not touched here.
        textAdditionalPrimary.visibility = viewVisibility
        ViewUtils.setVisibleOrGone(
            imageAdditionalOrders,
            visible = selectedOrdersCount > 2
        )
        if (selectedOrdersCount > 2) {
            imageAdditionalOrders.setImageBitmap(
                CircleBitmapFactory.createCircleBitmap(
                    context = context,
                    text = (selectedOrdersCount - 2).toString(),
                    bgColorRes = R.color.primary_mycar,
                    textColorRes = R.color.white,
                    contentSize = (badgeTextSize / 1.5).toInt(),
                    bitmapSize = (badgeTextSize / 1.5).toInt()
                )
            )
        }
        viewDividerBottom.visibility = viewVisibility
        viewDividerTop.visibility = viewVisibility
        imageArrow.setImageResource(
            if (shouldHideOptional) {
                R.drawable.ic_chevron_down
            } else {
                R.drawable.ic_chevron_up
            }
        )

        // Clones the layout's current constraints so only the arrow's bottom anchor changes when
        // the set is applied back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(layoutClientInfo)
        if (shouldHideOptional) {
            constraintSet.connect(
                imageArrow.id,
                ConstraintSet.BOTTOM,
                textSecondaryValue.id,
                ConstraintSet.BOTTOM
            )
        } else {
            // Clearing the bottom leaves the arrow held only by its other constraints while the
            // extra rows are shown.
            constraintSet.clear(imageArrow.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(layoutClientInfo)
    }

    /**
     * Whichever view holds the address gets two lines and the sector view gets one, matching the
     * swap in bindAddresses.
     */
    private fun applyMaxLines(isTypingSupported: Boolean) {
        if (isTypingSupported) {
            textPrimaryValue.maxLines = 2
            textSecondaryValue.maxLines = 1
            textAdditionalPrimary.maxLines = 2
            textAdditionalSecondary.maxLines = 1
        } else {
            textPrimaryValue.maxLines = 1
            textSecondaryValue.maxLines = 2
            textAdditionalPrimary.maxLines = 1
            textAdditionalSecondary.maxLines = 2
        }
    }

    /**
     * Both description lines are hidden first, and each known reason then reveals its own line.
     * Reasons other than the two handled here add nothing, and a repeated reason rewrites the same
     * text.
     */
    private fun bindOfferStatus(reasons: List<ReassignReason>) {
        ViewUtils.setImageResAndTint(imageOptionalStatus, R.drawable.high_demand_icon, R.color.carrot_orange)
        textOfferTitle.apply {
            text = getStringSafe(context, R.string.overlay_special)
            ViewUtils.setTextColorRes(this, R.color.primary_carrot)
        }
        ViewUtils.setGone(textOfferDescription)
        ViewUtils.setGone(textOfferAdditionalDescription)
        reasons.forEach { reason ->
            when (reason) {
                ReassignReason.OUT_OF_PICK_UP_RADIUS -> {
                    textOfferDescription.apply {
                        text = getStringSafe(context, R.string.overlay_out_of_driver_district)
                        ViewUtils.setTextColorRes(this, R.color.carrot_orange)
                        ViewUtils.setVisible(this)
                    }
                }

                ReassignReason.LOWER_PRICE -> {
                    textOfferAdditionalDescription.apply {
                        text = getStringSafe(context, R.string.overlay_offer_set_manual_price)
                        ViewUtils.setTextColorRes(this, R.color.carrot_orange)
                        ViewUtils.setVisible(this)
                    }
                }

                else -> {}
            }
        }
        ViewUtils.setBackgroundTintRes(buttonDecline, R.color.carrot_orange)
    }

    /**
     * Applied for RegularPolicy: green icon, title and decline tint, with a single gray
     * description line.
     */
    private fun bindStatusVariantA() {
        ViewUtils.setGone(textOfferAdditionalDescription)
        ViewUtils.setImageResAndTint(imageOptionalStatus, R.drawable.dont_go_offline_car_icon, R.color.primary_green)
        textOfferTitle.text = getStringSafe(textOfferTitle.context, R.string.special_offer_duty_text)
        ViewUtils.setTextColorRes(textOfferTitle, R.color.primary_green)
        textOfferDescription.text = getStringSafe(textOfferDescription.context, R.string.special_offer_extra_rewards_text)
        ViewUtils.setTextColorRes(textOfferDescription, R.color.preview_light_gray)
        ViewUtils.setVisible(textOfferDescription)
        ViewUtils.setBackgroundTintRes(buttonDecline, R.color.primary_green)
    }

    /**
     * Applied for OptionalPolicy: the same layout as the regular policy, but tinted orange with
     * different texts.
     */
    private fun bindStatusVariantB() {
        ViewUtils.setGone(textOfferAdditionalDescription)
        ViewUtils.setImageResAndTint(imageOptionalStatus, R.drawable.high_demand_icon, R.color.carrot_orange)
        textOfferTitle.text = getStringSafe(textOfferTitle.context, R.string.special_offer_optional_text)
        ViewUtils.setTextColorRes(textOfferTitle, R.color.carrot_orange)
        textOfferDescription.text = getStringSafe(textOfferDescription.context, R.string.special_offer_do_not_pay_text)
        ViewUtils.setTextColorRes(textOfferDescription, R.color.preview_light_gray)
        ViewUtils.setVisible(textOfferDescription)
        ViewUtils.setBackgroundTintRes(buttonDecline, R.color.carrot_orange)
    }

    /**
     * An offer type matched by none of the branches leaves the title, icon and decline tint as the
     * previous order set them. The accept button is enabled only after every part is bound.
     */
    private fun bindOrder(order: Order2, isMultiRouteEnabled: Boolean, arrivalTimes: List<Int>) {
        when (val reasonPolicy = order.offerType) {
            is ReasonPolicy.AdditionalReasons -> bindOfferStatus(reasonPolicy.reasons)
            ReasonPolicy.OptionalPolicy -> bindStatusVariantB()
            ReasonPolicy.RegularPolicy -> bindStatusVariantA()
            else -> {}
        }
        // The currency comes from the order cost and feeds both the payment text and the
        // per-kilometre price.
        val paymentCurrency = order.orderCost.currency
        bindPaymentType(order, paymentCurrency)
        bindDriverBonus(order.payments.driverBonus)
        bindRouteLength(order.route.distance)
        bindPriceInfo(order, paymentCurrency)
        bindClientInfo(order.route, isMultiRouteEnabled)
        bindProductType(order.product)
        bindArrivalTime(order, arrivalTimes)
        bindConditions(order)
        bindComment(order.route, ProductType.isCommentSupported(order.product.productType))
        ViewUtils.enableView(buttonAccept)
    }

    private fun bindPriceInfo(order: Order2, currency: String) {
        bindMultiplier(order)
        bindPricePerKm(order, currency)
    }

    /**
     * Locale.US keeps the number formatting the same whatever the device locale; the pre-order and
     * arrival-panel displays are hidden.
     */
    private fun bindEta(eta: Long) {
        textEta.apply {
            text = String.format(
                Locale.US,
                getStringSafe(context, R.string.account_car_eta_text),
                eta,
                getStringSafe(context, R.string.optionMinutes)
            )
            ViewUtils.setVisible(this)

        }
        ViewUtils.setGone(preOrderContainer)
        ViewUtils.setGone(arrivalTimePanel)
    }

    /**
     * The amount is formatted once and shared by every branch; a payment type not listed leaves
     * the previous text and styling.
     */
    private fun bindPaymentType(order: Order2, currency: String) {
        val coastWithCurrency = order.orderCost.amount.format()
        when (order.payments.paymentType) {
            PaymentType2.CASH -> setCashPaymentText(coastWithCurrency, currency)
            PaymentType2.CASHLESS -> setCashlessPaymentText(coastWithCurrency, currency)
            PaymentType2.MIXED -> setMixedPaymentText(coastWithCurrency, currency)
            PaymentType2.COMPENSATION -> setCompensationPaymentText(coastWithCurrency, currency)
            PaymentType2.UNKNOWN -> setUnknownPaymentText(coastWithCurrency, currency)
            else -> {}
        }
    }

    /**
     * Distances below 1, including 0, never reach the division. For example, 250 over 12.5 km
     * gives 20.00, which is under 1000 and so uses STRIP_TRAILING_ZERO, while 1500 over 1.2 km
     * gives 1250.00 and uses STRIP_COINS.
     */
    private fun bindPricePerKm(order: Order2, currency: String) {
        if (order.route.distance >= 1) {
            val pricePerKilometer = order.orderCost.amount.value
                .divideByFloatScaled(order.route.distance)
                .setScale(2, RoundingMode.HALF_UP)
            bindPricePerKmText(
                MoneyAmount(pricePerKilometer).formatByPolicy(
                    coinsPolicy = if (pricePerKilometer >= BigDecimal(1000)) {
                        MoneyAmount.CoinsPolicy.STRIP_COINS
                    } else {
                        MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO
                    }
                ),
                currency = currency
            )
        } else {
            ViewUtils.setGone(textPricePerKm)
        }
    }

    /**
     * Zero or negative lengths hide the row; otherwise the float goes into the template with the
     * kilometre abbreviation under Locale.US.
     */
    private fun bindRouteLength(routeLength: Float) {
        if (routeLength > 0f) {
            textRouteLength.apply {
                text = String.format(
                    Locale.US,
                    getStringSafe(this@OfferWidget.context, R.string.order_length_valid_text),
                    routeLength,
                    getStringSafe(this@OfferWidget.context, R.string.kilometers_abbr)
                )
                ViewUtils.setVisible(this)
            }
        } else {
            ViewUtils.setGone(textRouteLength)
        }
    }

    private fun hideMultiplier() {
        ViewUtils.setGone(textMultiplier)
    }

    /**
     * Formats with two decimals under Locale.US, so 0.8 shows "0.80" next to a down arrow.
     */
    private fun showMultiplierDown(multiplier: Float) {
        textMultiplier.apply {
            ViewUtils.setVisible(this)
            text = String.format(Locale.US, "%.2f", multiplier)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_arrow_down_4, 0, 0, 0)
        }
    }

    /**
     * The panel gets the small padding dimension in pixels along with the times list, and the ETA
     * and pre-order displays are hidden.
     */
    private fun showArrivalTimes(arrivalTimes: List<Int>) {
        val panelPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small)
        arrivalTimePanel.setArrivalTimes(arrivalTimes, panelPadding)
        ViewUtils.setVisible(arrivalTimePanel)
        ViewUtils.setGone(preOrderContainer)
        ViewUtils.setGone(textEta)
    }

    /**
     * Formats with two decimals, so 1.5 shows "1.50" next to an up arrow.
     */
    private fun showMultiplierUp(multiplier: Float) {
        textMultiplier.apply {
            ViewUtils.setVisible(this)
            text = String.format(Locale.US, "%.2f", multiplier)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_arrow_up_3, 0, 0, 0)
        }
    }

    /**
     * The template gets the "at" text and the formatted pickup date; unlike the ETA, it is
     * formatted with the default locale.
     */
    private fun showPreOrderTime(pickupTime: Long) {
        val formattedTime = String.format(
            getStringSafe(context, R.string.order_pick_up_date_template),
            getStringSafe(context, R.string.order_at_text),
            DateTimeUtils.formatDate(pickupTime)
        )
        textPreOrderTime.text = formattedTime
        ViewUtils.setVisible(preOrderContainer)
        ViewUtils.setGone(arrivalTimePanel)
        ViewUtils.setGone(textEta)
    }

    /**
     * The payment setters share one cost template and differ only in start icon and background
     * tint.
     */
    private fun setCashlessPaymentText(
        coastWithCurrency: String,
        currency: String
    ) {
        textPaymentInfo.apply {
            text = String.format(getStringSafe(context, R.string.order_cost_template), coastWithCurrency, currency)
            ViewUtils.setCompoundDrawableStart(this, R.drawable.ic_card_2, R.color.whiteColor)
            ViewUtils.setBackgroundTintRes(this, R.color.primary_handcrafted_orange)
        }
    }

    private fun setCashPaymentText(
        coastWithCurrency: String,
        currency: String
    ) {
        textPaymentInfo.apply {
            text = String.format(getStringSafe(context, R.string.order_cost_template), coastWithCurrency, currency)
            ViewUtils.setCompoundDrawableStart(this, R.drawable.ic_cash_2, R.color.whiteColor)
            ViewUtils.setBackgroundTintRes(this, R.color.payStateCashColor)
        }
    }

    private fun setCompensationPaymentText(
        coastWithCurrency: String,
        currency: String
    ) {
        textPaymentInfo.apply {
            text = String.format(getStringSafe(context, R.string.order_cost_template), coastWithCurrency, currency)
            ViewUtils.setCompoundDrawableStart(this, R.drawable.ic_donked_2, R.color.whiteColor)
            ViewUtils.setBackgroundTintRes(this, R.color.primary_carrot_2)
        }
    }

    private fun setMixedPaymentText(
        coastWithCurrency: String,
        currency: String
    ) {
        textPaymentInfo.apply {
            text = String.format(getStringSafe(context, R.string.order_cost_template), coastWithCurrency, currency)
            ViewUtils.setCompoundDrawableStart(this, R.drawable.ic_mixed_payment, R.color.whiteColor)
            ViewUtils.setBackgroundTintRes(this, R.color.payStateMixedColor)
        }
    }

    /**
     * Sets the text and tint but no start icon.
     */
    private fun setUnknownPaymentText(
        coastWithCurrency: String,
        currency: String
    ) {
        textPaymentInfo.apply {
            text = String.format(getStringSafe(context, R.string.order_cost_template), coastWithCurrency, currency)
            ViewUtils.setBackgroundTintRes(this, R.color.payStateCashColor)
        }
    }

    /**
     * The view is made visible before its text is set; the template takes the amount, the currency
     * and the kilometre abbreviation under Locale.US.
     */
    private fun bindPricePerKmText(amount: String, currency: String) {
        textPricePerKm.apply {
            ViewUtils.setVisible(this)
            text = String.format(
                Locale.US,
                getStringSafe(this@OfferWidget.context, R.string.order_price_per_km_template_new),
                amount,
                currency,
                getStringSafe(this@OfferWidget.context, R.string.kilometers_abbr)
            )
        }
    }

}
