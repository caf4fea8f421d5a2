/*
 * Shows a full-screen confirmation that a delivery issue ticket was received, built with Jetpack
 * Compose inside the activity. onCreate sets the composed content and then registers a back
 * callback. The screen function hands off to a Scaffold that puts a centered icon and two texts in
 * its body and a close button in its bottom bar. Pressing that button calls finish(), which ends
 * the activity. No state is held, and every composable reads only theme colors, dimensions and
 * string resources.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import android.os.Bundle
import androidx.activity.compose.setContent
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
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import base.compose.BaseComposeActivity
import locale.stringResource
import theme.ComposeTheme
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.R

class DeliveryIssueTicketReceivedActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                DeliveryIssueTicketReceivedScreen()
            }
        }
        addBackCallback {
        }
    }

    /**
     * Returns the content composable's result directly, adding no layout or state of its own.
     */
    @Composable
    private fun DeliveryIssueTicketReceivedScreen() = DeliveryIssueTicketReceivedContent()

    @Composable
    private fun DeliveryIssueTicketReceivedContent() {
        // The Scaffold passes its content lambda padding that includes the bottom bar's height.
        // Applying that padding to ContentView keeps the centered text from sliding under the
        // close button.
        Scaffold(
            bottomBar = { BottomButton() },
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
            content = { padding -> ContentView(Modifier.padding(padding)) }
        )
    }

    @Composable
    private fun ContentView(modifier: Modifier) {
        // fillMaxSize together with Arrangement.Center puts the icon, title and description in the
        // middle of the space left above the bottom bar. The icon is tinted with the same color as
        // the title, so the two match.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = AppDimens.space16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Image(
                    painter = painterResource(R.drawable.ic_issue_confirmation),
                    colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain),
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize()
                )

                Spacer(Modifier.height(AppDimens.space22))

                Text(
                    text = stringResource(R.string.screen_issue_ticket_received_title),
                    color = DriverTheme.colorsLegacy.textOnMain,
                    fontSize = AppDimens.textSize28,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(AppDimens.space22))

                Text(
                    text = stringResource(R.string.screen_issue_ticket_received_desc),
                    color = DriverTheme.colorsLegacy.textOnCard,
                    fontSize = AppDimens.textSize16,
                    textAlign = TextAlign.Center
                )
            }
        )
    }

    @Composable
    private fun BottomButton() {
        // This full-width column centers the button horizontally. The spacer after the button
        // keeps it from sitting flush against the bottom edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // finish() closes this activity without calling setResult, so nothing is passed back
            // to the caller. Elevation is zero both at rest and when pressed, which keeps the
            // button flat. The label is uppercased with the current locale, so case rules follow
            // the user's language.
            Button(
                onClick = { finish() },
                modifier = Modifier
                    .padding(horizontal = AppDimens.space12)
                    .height(AppDimens.space4Fourth)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(AppDimens.space4Fifth),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.redLight,
                    contentColor = AppColors.grey500,
                    disabledBackgroundColor = AppColors.purple
                ),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = AppDimens.spaceNone,
                    pressedElevation = AppDimens.spaceNone
                ),
                content = {
                    Text(text = stringResource(R.string.label_close).toUpperCase(Locale.current))
                }
            )

            Spacer(Modifier.height(AppDimens.space12))
        }
    }
}
