/*
 * Holds three Compose lambdas for the ticket-received screen. paddingLambda is the Scaffold body,
 * buttonTextLambda is the bottom button's label, and buttonLambda renders the whole screen.
 */
package fenritro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.analytics.impl.StringResources
import app.theme4.AppDimens
import locale.stringResource

/**
 * Compose lambdas that capture nothing, kept in one place so each is created only once.
 */
internal object ComposableSingletons {
    /**
     * Scaffold hands in padding that leaves room for its bottom bar, so passing it to ContentView
     * keeps the body from drawing under the button.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { padding ->
        ContentView(Modifier.padding(padding))
    }

    /**
     * The RowScope receiver matches the content slot of a Material Button.
     */
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.ticketReceivedButton),
            modifier = Modifier.padding(bottom = AppDimens.space1Alt),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                fontSize = AppDimens.textSize28
            )
        )
    }

    /**
     * The Boolean argument is ignored, and the click callback is an empty lambda.
     */
    val buttonLambda: @Composable (Boolean) -> Unit = { _ ->
        FenriTroTicketReceivedScreen(
            callbacks = FenriTroCallbacks(onButtonClick = {})
        )
    }
}
