/*
 * Carries one restriction row for RestrictionRuleAdapter: titles and prefixes are string resource
 * ids, colors are color resource ids, and only the two values are plain text.
 */
package product.restriction

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class RestrictionRuleItem(
    @ColorRes val currentTextColor: Int,
    @ColorRes val currentValueTextColor: Int,
    @StringRes val requirementTitle: Int,
    @StringRes val currentTitle: Int,
    @StringRes val requirementPrefixValueRes: Int,
    val requirementValue: String,
    @StringRes val currentPrefixValueRes: Int,
    val currentValue: String
)
