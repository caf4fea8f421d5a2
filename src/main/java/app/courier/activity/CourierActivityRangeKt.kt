/*
 * Tests a value against inclusive bounds, either of which may be missing.
 */
package app.courier.activity

fun CourierActivityRange?.isInRange(value: Int?): Boolean {
    // A null range or value never matches.
    if (this == null || value == null) return false
    return when {
        this.min != null && this.max != null -> (this.min..this.max).contains(value)
        this.min != null -> value >= this.min
        this.max != null -> value <= this.max
        else -> false
    }
}
