package app.karma

import app.karma2.KarmaSettings

/**
 * Orders karma range groups [KarmaSettings.RangeGroupsItem] descending by their range start.
 */
class KarmaRangeComparator : Comparator<KarmaSettings.RangeGroupsItem> {

    override fun compare(o1: KarmaSettings.RangeGroupsItem, o2: KarmaSettings.RangeGroupsItem): Int {
        // Arguments are swapped to sort descending, e.g. starts 0, 50, 20 become 50, 20, 0.
        return compareValues(o2.rangeFrom, o1.rangeFrom)
    }
}
