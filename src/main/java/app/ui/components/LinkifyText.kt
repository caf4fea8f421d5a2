package app.ui.components

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Text whose parts matching [linkifyMask] (android.text.util.Linkify flags: phone numbers, web
 * addresses, ...) become tappable links.
 */
@Composable
fun LinkifyText(
    text: String,
    linkifyMask: Int,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() } },
        update = { view ->
            // The mask must be set before the text, since TextView links the text as it is set.
            view.autoLinkMask = linkifyMask
            view.text = text
            view.setTextColor(color.toArgb())
            if (style.fontSize.isSp) view.textSize = style.fontSize.value
        },
    )
}
