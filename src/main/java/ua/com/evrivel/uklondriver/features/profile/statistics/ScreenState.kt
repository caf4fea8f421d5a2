/*
 * Immutable UI state for an earnings statistics screen. ScreenState wraps a progress flag, one
 * Content snapshot, an optional error and a flow for screen-capture restriction. Content groups
 * money amounts into typed lists for order profits, bonuses, compensations and commissions,
 * alongside order statistics and an optional bottom sheet. Every field has a default, so
 * ScreenState() is a valid initial state that is not loading, has empty content and shows no
 * error.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import androidx.annotation.StringRes
import app.mvi.HasProgress
import app.money.MoneyAmount
import earnings.StatisticsPeriod
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Overrides progress from HasProgress. copy() keeps the same isScreenCaptureRestricted flow
 * reference, so copied states share one flow rather than each getting a new one.
 */
data class ScreenState(
    override val progress: Boolean = false,
    val content: Content = Content(),
    val errorState: ErrorState? = null,
    val isScreenCaptureRestricted: StateFlow<Boolean> = MutableStateFlow(false)
) : HasProgress {

    data class Content(
        @StringRes val rangesRes: Int = 0,
        val totalAmount: MoneyAmount = MoneyAmount(BigDecimal.ZERO),
        val currencySymbol: String = "",
        val orderProfits: List<OrderProfit> = emptyList(),
        val bonuses: List<Bonus> = emptyList(),
        val compensations: List<Compensation> = emptyList(),
        val commissions: List<Commission> = emptyList(),
        val ordersStatistics: OrdersStatistics = OrdersStatistics.EMPTY,
        val canceledOrdersPercentage: Float = 0f,
        val bottomSheet: BottomSheet? = null,
        val isEarningsPanelExpanded: Boolean = false
    ) {

        data class OrderProfit(
            val amount: MoneyAmount,
            val type: OrderProfitType
        ) {

            enum class OrderProfitType {
                CARD,
                CASH,
                WALLET,
                FLEET_CASHLESS_WITHDRAWAL
            }
        }

        data class Bonus(
            val amount: MoneyAmount,
            val type: BonusType
        ) {

            enum class BonusType {
                PROMOTION,
                ORDERS_BONUS,
                GUARANTEE_BONUS
            }
        }

        data class Compensation(
            val amount: MoneyAmount,
            val type: CompensationType,
            val tooltip: CompensationTooltip? = null
        ) {

            enum class CompensationType {
                TIPS,
                COMPENSATION
            }

            /**
             * A tooltip either carries a string resource to show or a navigation target, so an
             * exhaustive when must handle both subclasses.
             */
            sealed class CompensationTooltip {

                data class Value(
                    @StringRes val valueRes: Int
                ) : CompensationTooltip()

                data class Navigation(
                    val type: NavigationType
                ) : CompensationTooltip() {

                    enum class NavigationType {
                        TIPS_DETAILS
                    }
                }
            }
        }

        data class Commission(
            val current: MoneyAmount,
            val fullWithoutDiscount: MoneyAmount?,
            val type: CommissionType
        ) {

            enum class CommissionType {
                EVRIVEL_COMMISSION
            }
        }

        data class OrdersStatistics(
            val completedCount: Int,
            val totalDistanceMeters: Int,
            val pricePerKm: MoneyAmount,
            val totalTripsDurationMinutes: Int,
            val canceledOrdersPercentage: Float
        ) {

            companion object {
                /**
                 * Used as the default Content.ordersStatistics: every count and distance is 0, and
                 * pricePerKm is a zero amount.
                 */
                val EMPTY = OrdersStatistics(
                    completedCount = 0,
                    totalDistanceMeters = 0,
                    pricePerKm = MoneyAmount(BigDecimal.ZERO),
                    totalTripsDurationMinutes = 0,
                    canceledOrdersPercentage = 0f
                )
            }
        }

        /**
         * A null Content.bottomSheet means no sheet is open; StatisticsRangesBottomSheet is
         * currently the only variant.
         */
        sealed interface BottomSheet {

            data class StatisticsRangesBottomSheet(
                val rangesStringRes: List<Int>,
                val selectedPeriod: StatisticsPeriod
            ) : BottomSheet
        }
    }

    /**
     * Both the title and the description are string resources; a null errorState means no error is
     * shown.
     */
    data class ErrorState(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    )
}
