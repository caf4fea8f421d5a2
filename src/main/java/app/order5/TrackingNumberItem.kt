/*
 * A tracking number entry with an optional name, address and number, plus an isCurrent flag that
 * defaults to false. Equality and hashing cover all four fields.
 */
package app.order5

class TrackingNumberItem(
    val name: String?,
    val address: String?,
    val number: String?,
    val isCurrent: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingNumberItem) return false

        if (name != other.name) return false
        if (address != other.address) return false
        if (number != other.number) return false
        if (isCurrent != other.isCurrent) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable fields use the Any?.hashCode extension, so a null name, address or number
        // adds 0, consistent with equals.
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + isCurrent.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackingNumberItem(name=$name, address=$address, number=$number, isCurrent=$isCurrent)"
    }
}
