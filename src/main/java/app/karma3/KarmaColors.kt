/*
 * Maps karma group codes to color and title resource ids, and efficiency scores to colors. Group
 * codes are matched as exact, case-sensitive strings, and codes it does not know fall to a
 * default.
 */
package app.karma3

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.domain.KarmaGroup

internal object KarmaColors {

    /**
     * Any code other than the four listed gets the someone-blocked color.
     */
    @ColorRes
    fun colorForGroup(groupCode: String): Int = when (groupCode) {
        "FirstPriority" -> R.color.karma_group_first
        "SecondPriority" -> R.color.karma_group_second
        "OffersBlocked" -> R.color.third_priority
        "OffersAndBroadcastBlocked" -> R.color.offers_and_messages_blocked_priority
        else -> R.color.someone_blocked_priority
    }

    @ColorRes
    fun colorForEfficiency(efficiency: Int, isVehicleSelected: Boolean): Int {
        // An unselected vehicle shows white, whatever its efficiency.
        if (!isVehicleSelected) return R.color.white
        // Ranges are tried in the order first, third, fourth, so if they overlap the earlier one
        // wins. A value outside all of them gets the someone-blocked color.
        return when {
            efficiency in KarmaGroup.KARMA_FIRST_GROUP_MIN.efficiency..KarmaGroup.KARMA_FIRST_GROUP_MAX.efficiency ->
                R.color.karma_group_first
            efficiency in KarmaGroup.KARMA_THIRD_GROUP_MIN.efficiency..KarmaGroup.KARMA_THIRD_GROUP_MAX.efficiency ->
                R.color.third_priority
            efficiency in KarmaGroup.KARMA_FOURTH_GROUP_MIN.efficiency..KarmaGroup.KARMA_FOURTH_GROUP_MAX.efficiency ->
                R.color.offers_and_messages_blocked_priority
            else -> R.color.someone_blocked_priority
        }
    }

    /**
     * Unknown codes yield 0, which is not a usable resource id, so callers must check the result
     * before resolving it.
     */
    @StringRes
    fun titleResForGroup(groupCode: String): Int = when (groupCode) {
        "FirstPriority" -> R.string.karma_group_title_first
        "SecondPriority" -> R.string.karma_group_title_second
        "OffersBlocked" -> R.string.karma_group_title_third
        "OffersAndBroadcastBlocked" -> R.string.karma_group_title_blocked
        else -> 0
    }

    fun isOffersAndBroadcastBlocked(groupCode: String): Boolean =
        groupCode == "OffersAndBroadcastBlocked"
}
