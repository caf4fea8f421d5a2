/*
 * Draws a ticket-received confirmation screen as a Material Scaffold. The bottom bar is a
 * full-width button that calls callbacks.onButtonClick. The body is ContentView, reached through
 * ComposableSingletons.paddingLambda so that it receives the Scaffold's inner padding. ContentView
 * stacks a tinted image, a title and a subtitle in the vertical center. Nothing here keeps state,
 * and the callbacks object is the only input.
 */
package fenritro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme
import locale.stringResource

/**
 * The caller decides what a button press does through callbacks, since nothing in this screen
 * navigates or changes state itself.
 */
@Composable
fun FenriTroTicketReceivedScreen(callbacks: FenriTroCallbacks) {
    val backgroundColor = DriverTheme.colorsLegacy.backgroundMain
    // content is a shared val rather than an inline lambda, so the same instance is passed on
    // every recomposition.
    Scaffold(
        bottomBar = { BottomButton(onClick = callbacks.onButtonClick) },
        backgroundColor = backgroundColor,
        content = ComposableSingletons.paddingLambda
    )
}

/**
 * The incoming modifier carries the Scaffold padding and sits first in the chain, so fillMaxSize
 * and the horizontal padding apply within the padded area.
 */
@Composable
internal fun ContentView(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppDimens.space16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint recolors the drawable with textOnMain, the color the title also uses.
        Image(
            painter = painterResource(id = DrawableIds.ticketReceivedImage),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize(),
            colorFilter = ColorFilter.tint(
                color = DriverTheme.colorsLegacy.textOnMain
            )
        )

        Spacer(modifier = Modifier.height(AppDimens.space22))

        Text(
            text = stringResource(StringResources.ticketReceivedTitle),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.textSize28,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(AppDimens.space22))

        // This text uses textOnCard rather than textOnMain, which sets it apart from the title.
        Text(
            text = stringResource(StringResources.ticketReceivedSubtitle),
            color = DriverTheme.colorsLegacy.textOnCard,
            fontSize = AppDimens.titleTextSize,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BottomButton(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Zero default and pressed elevation keep the button flat with no shadow.
        // disabledBackgroundColor never shows here, because enabled is left at its default of
        // true.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = AppDimens.space12)
                .height(AppDimens.space4Fourth)
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = AppDimens.spaceNone,
                pressedElevation = AppDimens.spaceNone
            ),
            shape = RoundedCornerShape(AppDimens.space4Fifth),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.redLight,
                contentColor = AppColors.grey500,
                disabledBackgroundColor = AppColors.purple
            ),
            content = ComposableSingletons.buttonTextLambda
        )

        // The spacer below the button keeps it off the lower edge of the bottom bar.
        Spacer(modifier = Modifier.height(AppDimens.space12))
    }
}
