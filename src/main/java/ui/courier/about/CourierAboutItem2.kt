/*
 * Renders the second service paragraph as one lazy-list item, styled exactly like the first, with
 * only the string resource differing.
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

object CourierAboutItem2 {

    /**
     * As a LazyItemScope extension it must be invoked from within a lazy list item, as the shared
     * lambda holder does.
     */
    @Composable
    fun LazyItemScope.itemContent(){
        // Color, size and alignment come from theme and dimension objects, so restyling those
        // objects changes all three paragraphs together.
        Text(
            text = stringResource(StringRes.courierAboutServiceParagraph2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space10,
                    end = AppDimens.space12,
                    bottom = AppDimens.space10
                ) ,
            color = DriverTheme.colorsLegacy.textOnCardDarkShadow,
            fontSize = AppDimens.textSize16,
            textAlign = TextAlign.Start
        )
    }
}
