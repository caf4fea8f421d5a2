package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * What a [DriverButton] shows and does. Screens name some arguments their own way: `title` for
 * [text], `callback` for [onClick], `enabled` for [isEnabled], `color` for [backgroundColor],
 * `textColor` or `secondaryColor` for [contentColor], `icon` or `drawable` for the icon, which
 * [iconPosition] or [imageType] puts after the text. Beside `secondaryColor`, `color` is a text
 * colour too, not a fill: the button then has no fill of its own, its label read on what lies under it.
 */
class BannerButtonState(
    text: String? = null,
    onClick: (() -> Unit)? = null,
    isEnabled: Boolean? = null,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    val style: Style = Style.DEFAULT,
    val borderColor: Color? = null,
    val type: Type = Type.DEFAULT,
    iconPosition: IconPosition = IconPosition.IMAGE_LEFT,
    imageType: ImageType = ImageType.IMAGE_LEFT,
    title: String? = null,
    callback: (() -> Unit)? = null,
    enabled: Boolean? = null,
    color: Color? = null,
    textColor: Color? = null,
    secondaryColor: Color? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes drawable: Int? = null,
) {
    val text: String = text ?: title.orEmpty()
    val onClick: () -> Unit = onClick ?: callback ?: {}
    val isEnabled: Boolean = isEnabled ?: enabled ?: true
    val backgroundColor: Color? = backgroundColor ?: if (secondaryColor == null) color else Color.Transparent
    val contentColor: Color? = contentColor ?: textColor ?: secondaryColor

    private val iconResId = icon ?: drawable
    private val iconAfterText = iconPosition == IconPosition.IMAGE_RIGHT || imageType == ImageType.IMAGE_RIGHT

    @DrawableRes
    val leadingIconResId: Int? = iconResId.takeUnless { iconAfterText }

    @DrawableRes
    val trailingIconResId: Int? = iconResId.takeIf { iconAfterText }

    enum class Style(val height: Dp, val cornerRadius: Dp, val fontSize: TextUnit, val fontWeight: FontWeight) {
        DEFAULT(48.dp, 8.dp, 16.sp, FontWeight.Medium),
        HEADLINE(56.dp, 12.dp, 18.sp, FontWeight.Bold),
    }

    enum class IconPosition { IMAGE_LEFT, IMAGE_RIGHT }

    enum class ImageType { IMAGE_LEFT, IMAGE_RIGHT }

    enum class Type { DEFAULT, RELOAD }
}
