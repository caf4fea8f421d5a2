/*
 * Supplies three composable lambdas, each meant as the content of one lazy list item, and each
 * rendering a single localized string as a full-width, start-aligned text row. The rows share the
 * same padding, text colour and text size, but each lambda repeats that styling in full. A change
 * to one row's look must therefore be made in all three to keep them matching.
 */
package about.service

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
import ui.theme.DriverTheme

/**
 * Because the lambdas are vals in an object, each one is created once, and every list that uses it
 * gets the same instance.
 */
object AboutServiceLambdas {

    /**
     * As an extension on LazyItemScope, this can only be invoked inside a lazy list's item
     * builder, for example item(content = item1Lambda).
     */
    val item1Lambda: @Composable LazyItemScope.() -> Unit = {

        val forbadeUseLabel = stringResource(id = R.string.forbid)

        Text(
            text = forbadeUseLabel,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space12,
                    end = AppDimens.space16,
                    bottom = AppDimens.space12
                ),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.textSize14,
            textAlign = TextAlign.Start
        )
    }

    /**
     * Same layout and style as item1Lambda, but it reads R.string.prevent instead.
     */
    val item2Lambda: @Composable LazyItemScope.() -> Unit = {

        val forbadePublishLabel = stringResource(id = R.string.prevent)

        Text(
            text = forbadePublishLabel,

            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space12,
                    end = AppDimens.space16,
                    bottom = AppDimens.space12
                ),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.textSize14,
            textAlign = TextAlign.Start
        )
    }

    /**
     * Same layout and style again, reading R.string.prohibited.
     */
    val item3Lambda: @Composable LazyItemScope.() -> Unit = {

        val forbadeModifyLabel = stringResource(id = R.string.prohibited)

        Text(
            text = forbadeModifyLabel,

            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space12,
                    end = AppDimens.space16,
                    bottom = AppDimens.space12
                ),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.textSize14,
            textAlign = TextAlign.Start
        )
    }

}
