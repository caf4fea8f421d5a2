package app.delivery.presentation

import app.mocklocation.Drawables

class ListItemPositionMapper {

    /** Drawable for an item by its place among [itemCount] items: first, last or in between. */
    fun resolveItemType(
        itemCount: Int,
        position: Int
    ): Int {
        // The order of the checks matters: with one item, position 0 is both first and last and
        // gets listItemFirst.
        return when {
            position == 0 -> Drawables.listItemFirst
            position == itemCount - 1 -> Drawables.listItemLast
            else -> Drawables.listItemMiddle
        }
    }
}
