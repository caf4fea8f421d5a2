/*
 * Maps integer codes to kinds of activity points, and fromValue finds the entry whose code
 * matches.
 */
package app.courier.navigation

enum class ActivityPointType(val value: Int) {
    BONUS(1),
    RATING(2),
    PURCHASE_IN_CASH(3),
    ACTIVITY(4),
    TIPS(5);

    companion object {
        /**
         * An unknown code, such as 0 or 6, throws IllegalArgumentException instead of returning
         * null.
         */
        fun fromValue(value: Int): ActivityPointType =
            ActivityPointType.entries.firstOrNull { it.value == value } ?:
                throw IllegalArgumentException("Value $value is not part of the ${ActivityPointType::class.java.name}")
    }
}
