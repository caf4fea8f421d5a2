package orderfilters


/**
 * Parameters are nullable because Comparator is a Java interface. Nulls sort first, as
 * compareValues does.
 */
class SectorNameComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return compareValues(o1, o2)
    }
}
