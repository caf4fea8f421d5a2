/*
 * Receives the presenter's output for an archived bonus program. Values arrive already formatted
 * or resolved to string, colour and drawable resource ids, and a null current value means the
 * calculation source lacked that figure.
 */
package bonuses.archive

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.bonus.BonusAdapter.BonusItem
import app.network.base.ProgressView

interface ArchiveBonusDetailsView : ProgressView {

    fun showStatus(
        @StringRes title: Int,
        @ColorRes color: Int,
        @DrawableRes iconRes: Int,
    )

    fun showCompletedCount(completedCount: Int)

    fun showBonusItems(items: List<BonusItem>)

    /**
     * Receives day-of-week label resource ids from the presenter.
     */
    fun showProductTypeIds(claimedProductTypes: List<Int>)

    fun showConditions(timeCells: List<String>)

    fun showRequirements(
        requiredDistance: String?,
        requiredAcceptance: List<Int>,
        requiredDayTypes: List<Int>
    )

    /**
     * Called for a regular program with a zero bonus, colouring the status without any amount.
     */
    fun showStatusColor(@ColorRes color: Int)

    fun showGuaranteedAmount(formattedAmount: String, @ColorRes amountColor: Int, currencySymbol: String)

    fun showDateRange(range: String)

    fun showRegularAmount(
        formattedAmount: String,
        @ColorRes amountColor: Int,
        currencySymbol: String
    )

    /**
     * currentRating is null when the calculation source has no rating.
     */
    fun showRatingValues(specificationRating: Float, currentRating: Float?, @ColorRes colorRes: Int)

    fun showGuaranteedDetailed(
        formattedAmount: String,
        formattedBonus: String,
        @ColorRes amountColor: Int,
        currencySymbol: String
    )

    fun showCancellationRate(specificationCancellationRate: Float, currentCancellationRate: Float?, @ColorRes colorRes: Int)

    fun showProgramTitle(@StringRes bonusTitleRes: Int)
}
