/*
 * Renders a comment block as a full-width column with a title strip on top and, below it, a row
 * holding a comment icon beside the comment text. Both parts read from the same CommentItem and
 * use the same main background color, so they appear as one block.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.mocklocation.Drawables
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun Comment(item: CommentItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is placed first so that the title sits above the body in the top-arranged
        // column.
        CommentHeader(item)
        CommentContent(item)
    }
}

@Composable
private fun CommentHeader(item: CommentItem) {
    Text(
        item.title,
        modifier = Modifier.fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .padding(vertical = AppDimens.space10, horizontal = AppDimens.space12),
        style = DriverTheme.typographyLegacy.bodyStyle)
}

@Composable
private fun CommentContent(item: CommentItem) {
    // The minimum height keeps the body at least space60 tall even when the comment is short or
    // empty, and longer text makes the row taller.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier =
        Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space60)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8)
    ) {
        // The icon follows the row's Top alignment, so next to a multi-line comment it stays level
        // with the first lines.
        Image(
            painter = painterResource(Drawables.commentIcon),
            "",
            modifier = Modifier.padding(vertical = AppDimens.space12,
                horizontal = AppDimens.space4))
        Spacer(Modifier.width(AppDimens.space8))
        // Filling the remaining width lets long comments wrap inside the row. The per-child
        // CenterVertically overrides the row's Top alignment for this text only.
        Text(
            item.comment,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle)
    }
}
