package ua.com.evrivel.uklondriver.feature.courier.implementation.features.issue

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import base.compose.BaseComposeActivity
import fenritro.FenriTroCallbacks
import fenritro.FenriTroTicketReceivedScreen
import theme.ComposeTheme

class FenriTroTicketReceivedActivity : BaseComposeActivity() {
    @Composable
    private fun FenriTroTicketReceivedContent() {
        // ::finish is bound to this activity, so the button closes this screen.
        FenriTroTicketReceivedScreen(
            callbacks = FenriTroCallbacks(
                onButtonClick = ::finish
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposeTheme {
                FenriTroTicketReceivedContent()
            }
        }

        // The callback body is empty. Within this class, finish is reached only through the
        // screen's button callback.
        addBackCallback { }
    }
}
