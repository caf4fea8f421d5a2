/*
 * Holds paired maximum and minimum efficiency bounds for karma groups, covering 100 down to 0
 * without gaps.
 */
package app.domain

enum class KarmaGroup (val efficiency:Int)
{
    KARMA_FIRST_GROUP_MAX  (100),
    KARMA_FIRST_GROUP_MIN  (51),

    KARMA_THIRD_GROUP_MAX  (50),
    KARMA_THIRD_GROUP_MIN  (26),

    KARMA_FOURTH_GROUP_MAX  (25),
    KARMA_FOURTH_GROUP_MIN  (0),
}
