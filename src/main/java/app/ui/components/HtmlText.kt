/*
 * Renders an HTML string in Compose by hosting a classic Android TextView through AndroidView. The
 * factory builds and styles the view once, with its color, size, link handling, line limit,
 * centering, selectability and extra line spacing. The update block parses the text with
 * ActivityTransitions.fromHtml and assigns it, so only the text is reapplied when the composable
 * runs again.
 */
package app.ui.components

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.mocklocation.ColorRes2
import app.theme2.ActivityTransitions
import app.theme4.AppDimens
import app.ui2.ViewUtils
import kotlin.math.max
import ui.theme.DriverTheme

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    linkify: Boolean = false,
    color: Color = DriverTheme.colorsLegacy.textOnMain,
    fontSize: TextUnit = AppDimens.textSize16,
    maxLines: Int? = null,
    @ColorRes colorRes: Int = ColorRes2.textColor,
    isCentered: Boolean = false,
    isSelectable: Boolean = false,
) {
    // AndroidView calls factory once to create the view and runs update after creation and again
    // when the state it reads, here text, changes.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val style = TextStyle(fontSize = fontSize, lineHeight = AppDimens.textSize20)
            // 计算额外行间距
            val heightDp = max(style.lineHeight.value - style.fontSize.value, 0f)
            TextView(context).apply {
                if (linkify) {
                    // Without this movement method, link spans would show in the link color but
                    // not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                setTextColor(color.toArgb())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
                setLinkTextColor(ContextCompat.getColor(context, colorRes))
                // When maxLines is null, the TextView keeps its default line limit.
                if (maxLines != null) {
                    setMaxLines(maxLines)
                }
                // The trailing ellipsis only appears once a line limit cuts the text short.
                ellipsize = TextUtils.TruncateAt.END
                if (isCentered) gravity = Gravity.CENTER_HORIZONTAL
                setTextIsSelectable(isSelectable)
                // Adds the gap between line height and font size on top of the natural line
                // height, since the multiplier is 1.0. For example, a 20 line height and a 16 font
                // size give 4, which dpToPx converts to pixels.
                setLineSpacing(ViewUtils.dpToPx(context, heightDp), 1.0f)
            }
        },
        update = {
            val spanned = ActivityTransitions.fromHtml(text)
            it.text = spanned
        }
    )
}
