/*
 * Holds one composable lambda that renders a centered message: a logo, then a title-style line and
 * a body-style line, stacked inside the padding the caller passes. Both strings come from the
 * demo-order load error resources. Because the lambda is a val on an object, every caller shares
 * the same lambda instance.
 */
package app.demo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import ui.theme.DriverTheme
import locale.stringResource

object ComposableSingletons {

    /**
     * The Box fills the available size and applies contentPadding before centering. The column is
     * therefore centered within the area left after the caller's insets, not within the whole
     * screen.
     */
    val loadDemoOrderErrorContent: @Composable (contentPadding: PaddingValues) -> Unit =
        @Composable { contentPadding ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                contentAlignment = Alignment.Center
            ) {

                // Horizontal padding narrows the column so the centered texts wrap before they
                // reach the screen edges. Children are packed from the top of the column and
                // centered horizontally.
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.space36),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The logo is decorative, so contentDescription is null and accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(R.drawable.ic_emoji_logo),
                        contentDescription = null
                    )

                    // The 12-unit gap separates the logo from the title; the gap between the two
                    // texts is larger, at 16 units.
                    Spacer(modifier = Modifier.height(AppDimens.space12))

                    Text(
                        text = stringResource(R.string.route_sheet_demo_load_demo_order_error_1),
                        textAlign = TextAlign.Center,
                        style = DriverTheme.typographyLegacy.titleStyle
                    )

                    Spacer(modifier = Modifier.height(AppDimens.space16))

                    // Unlike the first line, this text overrides its style's color with
                    // textOnCard.
                    Text(
                        text = stringResource(R.string.route_sheet_demo_load_demo_order_error_2),
                        color = DriverTheme.colorsLegacy.textOnCard,
                        textAlign = TextAlign.Center,
                        style = DriverTheme.typographyLegacy.mainStyle
                    )
                }
            }
        }
}
