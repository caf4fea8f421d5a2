/*
 * Renders the first service paragraph as one lazy-list item, a single Text whose string comes from
 * a resource lookup at composition time.
 */
package ui.courier.about

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import locale.stringResource
import resources.StringRes
import ui.theme.DriverTheme

object CourierAboutItem1 {

    /**
     * An extension on LazyItemScope, so it is callable only inside a lazy list item block; the
     * body never uses the receiver.
     */
    @Composable
    fun LazyItemScope.itemContent(){
        // Padding is applied after fillMaxWidth, so the text occupies the full width minus space12
        // on each side, and adjacent items are at least space10 twice apart.
        Text(
            text = stringResource(StringRes.courierAboutServiceParagraph1),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space10,
                    end = AppDimens.space12,
                    bottom = AppDimens.space10
                ),
            color = DriverTheme.colorsLegacy.textOnCardDarkShadow,
            fontSize = AppDimens.textSize16,
            textAlign = TextAlign.Start
        )
    }
}
