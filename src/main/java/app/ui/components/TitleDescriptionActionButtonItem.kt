package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

/**
 * An item with a title, an optional description and an optional icon on the right.
 *
 * @property drawableRightRes The icon to be displayed on the right.
 * @property title The primary text of the item.
 * @property titleColor The color of the primary text, or `null`.
 * @property description The secondary text of the item.
 * @property descriptionColor The color of the secondary text, or `null`.
 * @property minHeight The minimum height of the item.
 * @property isShowDivider Whether a divider is shown with the item.
 * @property background The background color of the item, or `null`.
 */
class TitleDescriptionActionButtonItem(
    @param:DrawableRes val drawableRightRes: Int? = null,
    val title: String,
    val titleColor: Color? = null,
    val description: String = "",
    val descriptionColor: Color? = null,
    val minHeight: Dp = AppDimens.space64,
    val isShowDivider: Boolean = false,
    val background: Color? = null
) {

    /**
     * Equality is by value over all eight properties, so two items built from the same arguments
     * compare equal. Any new property must be added here and in hashCode together, or equal items
     * could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleDescriptionActionButtonItem) return false

        if (drawableRightRes != other.drawableRightRes) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (description != other.description) return false
        if (descriptionColor != other.descriptionColor) return false
        if (minHeight != other.minHeight) return false
        if (isShowDivider != other.isShowDivider) return false
        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        // A null icon and resource id 0 both start the hash at 0. That only causes a collision,
        // since equals still tells null and 0 apart.
        var result = drawableRightRes ?: 0
        // Each step multiplies by 31 and adds the next field's hash. Int overflow wraps silently,
        // which is harmless for a hash.
        result = 31 * result + title.hashCode()
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (descriptionColor?.hashCode() ?: 0)
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + isShowDivider.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TitleDescriptionActionButtonItem(" +
            "drawableRightRes=$drawableRightRes, " +
            "title=$title, " +
            "titleColor=$titleColor, " +
            "description=$description, " +
            "descriptionColor=$descriptionColor, " +
            "minHeight=$minHeight, " +
            "isShowDivider=$isShowDivider, " +
            "background=$background)"
    }

}
