/*
 * Maps a driver restriction to a label: the reason name of its restriction reason.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import driver.restriction.DriverRestriction
import driver.restriction.reasonName

internal object FilterItemLabelMapper : (DriverRestriction) -> CharSequence {
    override fun invoke(it: DriverRestriction) = it.restrictionReason.reasonName()
}
