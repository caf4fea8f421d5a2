/*
 * Holds the title, comment text, icon resource, background choice and optional link mask for one
 * driver-comment row. It gives the row value semantics by hand: two instances are equal, hash
 * alike and print alike exactly when all five constructor values match.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import app.mocklocation.Drawables

class DriverCommentItem(
    val title: String,
    val comment: String,
    @param:DrawableRes val iconRes: Int = Drawables.ic_driver_comment,
    val backgroundState: BackgroundState = BackgroundState.DEFAULT,
    val linkifyMask: Int? = null
) {
    /**
     * Only these two constants exist, and equals compares the stored constant directly.
     */
    enum class BackgroundState {
        NO_BACKGROUND,
        DEFAULT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverCommentItem) return false

        if (title != other.title) return false
        if (comment != other.comment) return false
        if (iconRes != other.iconRes) return false
        if (backgroundState != other.backgroundState) return false
        if (linkifyMask != other.linkifyMask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + backgroundState.hashCode()
        // A null mask adds 0, the same as a mask of 0, so both hash alike while equals still tells
        // them apart.
        result = 31 * result + (linkifyMask?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DriverCommentItem(title=$title, comment=$comment, iconRes=$iconRes, backgroundState=$backgroundState, linkifyMask=$linkifyMask)"
    }

}
