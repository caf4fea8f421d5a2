/*
 * Shows a full-size message in place of content. The model's title, text and drawable are copied
 * field for field into an InfoViewItem for InfoView, filling the space unless the caller passes
 * its own modifier.
 */
package uikit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.InfoView
import app.ui.components.InfoViewItem

/** A full-screen message with an icon, shown instead of content. */
data class PlaceholderModel(
    val titleText: String,
    val infoText: String,
    @DrawableRes val iconRes: Int,
)

@Composable
fun PlaceholderView(model: PlaceholderModel, modifier: Modifier = Modifier.fillMaxSize()) = InfoView(
    modifier = modifier,
    item = InfoViewItem(title = model.titleText, description = model.infoText, imageRes = model.iconRes),
)
