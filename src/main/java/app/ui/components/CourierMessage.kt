/*
 * Renders one courier message as a Compose column: a header row showing the date and time, then a
 * body row that shows the HTML message inside an Android TextView hosted by AndroidView. The
 * item's isViewed flag drives all of the styling. Unviewed messages get a red header colour, a
 * different body text colour resource and a thin red bar to the left of the body. The TextView is
 * created once and remembered, and it is reconfigured in the update block on each recomposition.
 */
package app.ui.components

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import extensions.fromHtml
import app.mocklocation.ColorRes2
import app.mocklocation.DimenResources
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun CourierMessage(item: CourierMessageItem) {
    // Chosen by isViewed and applied as the body TextView's text colour; it is resolved through
    // ContextCompat inside update.
    val messageBackgroundRes =
        if (item.isViewed) ColorRes2.messageTextViewed else ColorRes2.messageTextUnviewed
    // Shared by the date and time texts: the theme text colour once viewed, red while unviewed.
    val messagePrimaryColor =
        if (item.isViewed) DriverTheme.colorsLegacy.textOnMain else AppColors.redLight
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space4,
                    end = AppDimens.space16,
                    bottom = AppDimens.space4
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal 0.5 weights split the header row in half, so the date fills the left half and
            // the time is end-aligned in the right half.
            Text(
                modifier = Modifier.weight(0.5f),
                text = item.date,
                color = messagePrimaryColor,
                fontSize = AppDimens.titleTextSize
            )
            Text(
                modifier = Modifier.weight(0.5f),
                text = item.time,
                color = messagePrimaryColor,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.End
            )
        }

        // IntrinsicSize.Min gives the row a definite height, so the marker Box's fillMaxHeight
        // matches the TextView's height instead of being unbounded.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The red bar, space4 wide, is shown only for unviewed messages, so viewed messages
            // start the text at the row's edge.
            if (item.isViewed.not()) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(AppDimens.space4)
                        .background(AppColors.redLight)
                )
            }

            val context = LocalContext.current
            // Remembering the TextView lets factory return the same instance across
            // recompositions, while update only re-applies its properties.
            val messageTextView = remember { TextView(context) }
            AndroidView(
                factory = { messageTextView },
                update = { tv ->
                    tv.text = item.message.fromHtml()
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setTextColor(ContextCompat.getColor(context, messageBackgroundRes))
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(DimenResources.TEXT_SIZE_FONT_2)
                    )
                    tv.setLinkTextColor(ContextCompat.getColor(context, ColorRes2.messageLink))
                    tv.setPadding(
                        tv.resources.getDimension(DimenResources.START_PADDING_1).toInt(),
                        tv.resources.getDimension(DimenResources.START_PADDING_1).toInt(),
                        tv.resources.getDimension(DimenResources.START_PADDING_1).toInt(),
                        tv.resources.getDimension(DimenResources.START_PADDING_1).toInt()
                    )
                    tv.background = ContextCompat.getDrawable(context, ColorRes2.messageBackground)
                    tv.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }
    }
}
