package courier.bonus.details

/**
 * A bonus level's progress: Completed once the orders reached it, InProgress before. A highlighted
 * step is the level the courier is currently on.
 */
sealed class LorraRixDetailsState(private val highlighted: Boolean) {

    fun isHighlighted(): Boolean = highlighted

    class Completed(isHighlighted: Boolean) : LorraRixDetailsState(isHighlighted)

    class InProgress(isHighlighted: Boolean) : LorraRixDetailsState(isHighlighted)
}
