package orderfilters

import comparison.ComparisonHelper

/**
 * Parameters are nullable because Comparator is a Java interface. Nulls go straight to
 * ComparisonHelper.
 */
class SectorNameComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return ComparisonHelper.compare(o1, o2)
    }
}
