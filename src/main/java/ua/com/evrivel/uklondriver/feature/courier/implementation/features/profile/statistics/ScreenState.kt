/*
 * Immutable state for an earnings statistics screen, implementing HasProgress so a shared loading
 * indicator can read its progress flag. It holds three things: the loading flag, a Content with
 * everything the screen shows, and an optional ErrorState. Content groups a total amount, four
 * lists of money entries, order figures, an optional bottom sheet and an optional onboarding step.
 * With all defaults the screen is empty: no loading, no error, zero money amounts, empty lists and
 * no period selected.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import androidx.annotation.StringRes
import app.analytics.impl.StringResources
import app.money.MoneyAmount
import app.mvi.HasProgress
import java.math.BigDecimal

/**
 * Being a data class, new states are made with copy; an errorState of null means no error is
 * shown.
 */
data class ScreenState(
    override val progress: Boolean = false,
    val content: Content = Content(),
    val errorState: ErrorState? = null
) : HasProgress {

    data class ErrorState(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    )

    /**
     * A null selectedPeriodArrayResIndex means no period is chosen yet, and a null
     * currentOnboarding means no onboarding step is on screen.
     */
    data class Content(
        val selectedPeriodArrayResIndex: Int? = null,
        val totalAmount: MoneyAmount = MoneyAmount(BigDecimal.ZERO),
        val currencySymbol: String = "",
        val orderProfits: List<OrderProfit> = emptyList(),
        val bonuses: List<Bonus> = emptyList(),
        val commissions: List<Commission> = emptyList(),
        val otherProfits: List<OtherProfit> = emptyList(),
        val ordersStatistics: OrdersStatistics = OrdersStatistics(),
        val bottomSheet: BottomSheet? = null,
        val currentOnboarding: OnboardingPart? = null
    ) {

        /**
         * Each step carries the string resources for its text and buttons; the left button is
         * nullable, so PART_ONE has only a right button while PART_TWO has both.
         */
        enum class OnboardingPart(
            @StringRes val title: Int,
            @StringRes val description: Int,
            @StringRes val rightButton: Int,
            @StringRes val leftButton: Int?,
        ) {
            PART_ONE(
                StringResources.onboardingPartOneTitle,
                StringResources.onboardingPartOneDescription,
                StringResources.onboardingPartOneRightButton,
                null
            ),
            PART_TWO(
                StringResources.onboardingPartTwoTitle,
                StringResources.onboardingPartTwoDescription,
                StringResources.onboardingPartTwoRightButton,
                StringResources.onboardingPartTwoLeftButton
            )
        }

        data class OrderProfit(
            val amount: MoneyAmount,
            val type: OrderProfitType
        ) {

            enum class OrderProfitType {
                CASH,
                WALLET
            }
        }

        data class Bonus(
            val amount: MoneyAmount,
            val type: BonusType
        ) {

            enum class BonusType {
                BY_PROGRAMS,
                BY_ORDERS
            }
        }

        data class Commission(
            val current: MoneyAmount
        )

        data class OtherProfit(
            val amount: MoneyAmount,
            val type: OtherProfitType,
            val hasTooltip: Boolean = false
        ) {

            enum class OtherProfitType {
                TIPS,
                COMPENSATION
            }
        }

        /**
         * All counts start at zero and pricePerKm at a zero MoneyAmount, so an empty state shows
         * zeros rather than missing values.
         */
        data class OrdersStatistics(
            val completedCount: Int = 0,
            val totalDistanceMeters: Int = 0,
            val pricePerKm: MoneyAmount = MoneyAmount(BigDecimal.ZERO),
            val totalTripsDurationMinutes: Int = 0,
            val canceledOrdersPercentage: Float = 0f,
        )

        /**
         * With StatisticsRangesBottomSheet as its only variant, a when over BottomSheet needs just
         * one branch; its selectedPeriodPosition is a non-null Int.
         */
        sealed interface BottomSheet {

            data class StatisticsRangesBottomSheet(
                val selectedPeriodPosition: Int
            ) : BottomSheet
        }

        // String resources of the selectable statistics periods, in display order
        fun getPeriodArrayResIds(): List<Int> {
            // Builds a new six-element list on each call, so valid positions run from 0 to 5.
            return listOf(
                StringResources.statisticsPeriodFirst,
                StringResources.statisticsPeriodSecond,
                StringResources.statisticsPeriodThird,
                StringResources.statisticsPeriodFourth,
                StringResources.statisticsPeriodFifth,
                StringResources.statisticsPeriodSixth
            )
        }
    }
}
