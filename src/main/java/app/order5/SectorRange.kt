/*
 * Describes a range by an optional start sector and an optional end sector. Each is wrapped in its
 * own small type, so a start cannot be passed where an end is expected. All three classes are
 * value types: equality and hashCode follow the sector ids, and toString prints them as Sectors,
 * Start and End.
 */
package app.order5

class SectorRange(val start: SectorStart?, val end: SectorEnd?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectorRange) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        // start and end may be null. Here hashCode resolves to Kotlin's Any?.hashCode extension,
        // which gives 0 for null, so this matches equals treating two nulls as equal.
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String =
        "Sectors(start=$start, end=$end)"

    class SectorStart(val sectorId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A SectorStart never equals a SectorEnd, even with the same sectorId, because this
            // type check fails first.
            if (other !is SectorStart) return false

            if (sectorId != other.sectorId) return false

            return true
        }

        override fun hashCode(): Int =
            sectorId.hashCode()

        override fun toString(): String =
            "Start(sectorId=$sectorId)"
    }

    class SectorEnd(val sectorId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectorEnd) return false

            if (sectorId != other.sectorId) return false

            return true
        }

        override fun hashCode(): Int =
            sectorId.hashCode()

        override fun toString(): String =
            "End(sectorId=$sectorId)"
    }
}
