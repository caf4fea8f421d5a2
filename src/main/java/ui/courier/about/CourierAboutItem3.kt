/*
 * Renders the third service paragraph as one lazy-list item, using the same layout and text
 * styling as the other two paragraph objects.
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

object CourierAboutItem3 {

    /**
     * Reached through the third lambda in the shared holder, which brings this extension into
     * scope with a with block.
     */
    @Composable
    fun LazyItemScope.itemContent(){
        // wrapContentHeight lets the item grow to the wrapped line count of the localized text, so
        // longer translations add height rather than being clipped.
        Text(
            text = stringResource(StringRes.courierAboutServiceParagraph3),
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
