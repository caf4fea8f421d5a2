/*
 * Turns order data and errors into what the screens show: string and color resource ids, formatted
 * count and distance text, and a list of cells for extra ride conditions. Each function is
 * stateless and independent, so callers may use them in any order. The only call between them is
 * statusTextRes handing canceled orders to the private cancellationReasonRes. Text lookups all go
 * through getStringSafe on the passed Context.
 */
package app.common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.DefaultException
import app.errors.EntityException
import app.errors.KitException
import app.errors.NetworkException
import app.errors.ServiceException
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.mocklocation.Colors
import app.mocklocation.Drawables
import app.mocklocation.Strings
import app.numeric.isPositive
import app.order5.Order
import app.order5.Order.Cancellation.CancellationInitiator
import app.order.PaymentType
import ui.triplecell.TripleContentCellData

internal object OrderFormatter {

    /**
     * Counts below 50, including zero and negatives, show as the fixed label "<50". For example,
     * 49 gives "<50" while 50 gives "50".
     */
    fun formatCompletedOrders(completedOrders: Int) =
        if (completedOrders < 50) "<50" else completedOrders.toString()

    /**
     * The checks run top to bottom, so the first matching type wins. KitException and every
     * unlisted type both end up at error_unknown.
     */
    fun mapErrorToMessageRes(throwable: Throwable): Int {
        val res = when (throwable) {
            is EntityException -> Strings.error_entity
            is AlertException -> Strings.error_alert
            is BadException -> Strings.error_bad
            is DefaultException -> Strings.error_default
            is CapacityException -> Strings.error_capacity
            is ServiceException -> Strings.error_service
            is NetworkException -> Strings.error_network
            is KitException -> Strings.error_unknown
            else -> Strings.error_unknown
        }
        return res
    }

    /**
     * Only NetworkException gets the network-specific hint. Any other throwable gets the generic
     * hint.
     */
    fun mapNetworkErrorRes(throwable: Throwable): Int {
        return if (throwable is NetworkException) {
            Strings.network_error_hint
        } else {
            Strings.error_hint
        }
    }

    /**
     * This mirrors mapErrorToMessageRes but falls back to error_details_default. So
     * DefaultException, NetworkException, KitException and unlisted types all share the same
     * detail text.
     */
    fun mapErrorToDetailRes(throwable: Throwable): Int {
        return when (throwable) {
            is EntityException -> Strings.error_entity
            is AlertException -> Strings.error_alert
            is BadException -> Strings.error_bad
            is DefaultException -> Strings.error_details_default
            is CapacityException -> Strings.error_capacity
            is ServiceException -> Strings.error_service
            else -> Strings.error_details_default
        }
    }

    /**
     * Only CANCELED reads the cancellation. Every other status, including non-final ones, gets the
     * completed text.
     */
    @StringRes
    fun statusTextRes(statusType: Order.OrderStatus, cancellation: Order.Cancellation?): Int {
        return when (statusType) {
            Order.OrderStatus.COMPLETED -> Strings.order_status_completed
            Order.OrderStatus.CANCELED -> cancellationReasonRes(cancellation)
            else -> Strings.order_status_completed
        }
    }

    /**
     * Payment types without a branch fall back to the cash color.
     */
    @ColorRes
    fun paymentTypeColorRes(paymentType: PaymentType): Int {
        return when (paymentType) {
            PaymentType.CASHLESS -> Colors.payment_cashless
            PaymentType.CASH -> Colors.payment_cash
            PaymentType.MIXED -> Colors.payment_mixed
            PaymentType.COMPENSATION -> Colors.payment_compensation
            else -> Colors.payment_cash
        }
    }

    /**
     * Prints two decimals and then the unit, so 3.456 becomes "3.46" plus the km text.
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    fun formatDistance(context: Context, distance: Float): String {
        return "%.2f %s".format(
            distance,
            context.getStringSafe(Strings.unit_km)
        )
    }

    /**
     * Both strings are fetched even when they go unused. With 0 points the result is empty. With 1
     * point it is the "from me" text and distance is ignored. With 2 or more it is the distance
     * with two decimals.
     */
    fun formatPointsDistance(context: Context, pointsSize: Int, distance: Float): String {
        val fromMe = context.getStringSafe(Strings.order_route_from_me)
        val km = context.getStringSafe(Strings.unit_km)
        return when (pointsSize) {
            0 -> ""
            // A single "%s" format returns fromMe unchanged.
            1 -> "%s".format(fromMe)
            else -> "%.2f %s".format(distance, km)
        }
    }

    /**
     * Keeps the input order and keeps duplicates. Known codes map to a fixed icon and localized
     * label. Only "animal" and "with_sign" among the known codes pass the comment through. Unknown
     * codes show a generic icon, the raw code as label, and the comment.
     */
    fun buildAdditionalConditions(
        addConditions: List<Order.AddCondition>,
        context: Context
    ): List<TripleContentCellData> {
        val conditions = arrayListOf<TripleContentCellData>()
        // A cell is appended only when the branch gives a non-null value, so "seats" is dropped.
        // The list that map itself returns is not kept.
        addConditions.map { addCondition ->
            when (val code = addCondition.code) {
                "conditioner" -> TripleContentCellData(
                    Drawables.ic_conditioner,
                    context.getStringSafe(Strings.condition_conditioner)
                )

                "english_speaker" -> TripleContentCellData(
                    Drawables.ic_english_speaker,
                    context.getStringSafe(Strings.condition_english_speaker)
                )

                "non_smoker" -> TripleContentCellData(
                    Drawables.ic_non_smoker,
                    context.getStringSafe(Strings.condition_non_smoker)
                )

                "animal" -> {
                    // with comment
                    TripleContentCellData(
                        Drawables.ic_animal,
                        context.getStringSafe(Strings.condition_animal),
                        addCondition.comment
                    )
                }

                "baggage" -> TripleContentCellData(
                    Drawables.ic_baggage,
                    context.getStringSafe(Strings.condition_baggage)
                )

                "silence" -> TripleContentCellData(
                    Drawables.ic_silence,
                    context.getStringSafe(Strings.condition_silence)
                )

                "with_sign" -> TripleContentCellData(
                    Drawables.ic_with_sign,
                    context.getStringSafe(Strings.condition_with_sign),
                    addCondition.comment
                )

                "courier_delivery" -> TripleContentCellData(
                    Drawables.ic_courier_delivery,
                    context.getStringSafe(Strings.condition_courier_delivery)
                )

                "baby_chair" -> TripleContentCellData(
                    Drawables.ic_baby_chair,
                    context.getStringSafe(Strings.condition_baby_chair)
                )

                "seats" -> null

                else -> TripleContentCellData(
                    Drawables.ic_additional_condition,
                    code,
                    addCondition.comment
                )
            }?.let(conditions::add)
        }
        return conditions
    }

    /**
     * Returns false when there is no bonus. Otherwise the result depends on isPositive of the
     * bonus value.
     */
    fun isBonusAvailable(driverBonus: MoneyAmount?): Boolean {
        return driverBonus != null && driverBonus.value.isPositive()
    }

    @StringRes
    private fun cancellationReasonRes(cancellation: Order.Cancellation?): Int {
        // A true rejected flag wins over the initiator. A null cancellation, or an initiator with
        // no branch, gives the generic canceled text.
        return if (cancellation?.rejected == true) {
            Strings.order_canceled_polyline
        } else {
            // SYSTEM maps to the same generic text as the fallback branch.
            when (cancellation?.initiator) {
                CancellationInitiator.DISPATCHER -> Strings.order_canceled_by_dispatcher
                CancellationInitiator.DRIVER -> Strings.order_canceled_by_driver
                CancellationInitiator.RIDER -> Strings.order_canceled_by_rider
                CancellationInitiator.DRIVER_BY_IDLE -> Strings.order_canceled_by_driver_idle
                CancellationInitiator.SYSTEM -> Strings.order_canceled
                else -> Strings.order_canceled
            }
        }
    }
}
