/*
 * Describes how an archived courier bonus is shown: an icon, a colour, a status label resource and
 * a bonus value string. The companion's factories give each status a fixed resource set, and
 * callers supply only the value text.
 */
package courier.bonus.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import resources.R

@Stable
data class CourierArchiveBonusStatus(
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int,
    @StringRes val statusValueResId: Int,
    val calculatedBonusValue: String
) {

    companion object {

        fun activeStatus(bonusValue: String) = CourierArchiveBonusStatus(
            iconResId = R.drawable.ic_bonus_active,
            colorResId = R.color.bonus_status_active,
            statusValueResId = R.string.courier_bonus_status_active,
            calculatedBonusValue = bonusValue
        )

        /**
         * Uses the same icon and colour as pendingStatus, so only the label resource tells
         * completed and pending apart.
         */
        fun completedStatus(bonus: String) = CourierArchiveBonusStatus(
            iconResId = R.drawable.ic_bonus_earned,
            colorResId = R.color.bonus_status_earned,
            statusValueResId = R.string.courier_bonus_status_completed,
            calculatedBonusValue = bonus
        )

        fun pendingStatus(bonus: String) = CourierArchiveBonusStatus(
            iconResId = R.drawable.ic_bonus_earned,
            colorResId = R.color.bonus_status_earned,
            statusValueResId = R.string.courier_bonus_status_pending,
            calculatedBonusValue = bonus
        )

        /**
         * Takes no value and always sets calculatedBonusValue to "-".
         */
        fun noBonusStatus() = CourierArchiveBonusStatus(
            iconResId = R.drawable.ic_bonus_none,
            colorResId = R.color.bonus_status_none,
            statusValueResId = R.string.courier_bonus_status_none,
            calculatedBonusValue = "-"
        )
    }
}
