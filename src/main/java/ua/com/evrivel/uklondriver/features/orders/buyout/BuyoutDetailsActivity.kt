/*
 * Reads a list of buyouts from the launching intent and shows them in a themed Compose details
 * screen whose close callback finishes the activity.
 */
package ua.com.evrivel.uklondriver.features.orders.buyout

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import base.compose.BaseComposeActivity
import buyout.Buyout
import app.buyout.ui.BuyoutDetailsScreen
import theme.ComposeTheme

class BuyoutDetailsActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and newer take the class-typed lookup, older versions the deprecated one. A
        // missing extra yields an empty list, so the screen always gets a non-null list.
        val buyouts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_BUYOUTS, Buyout::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Buyout>(EXTRA_BUYOUTS)
        } ?: emptyList()
        setContent {
            ComposeTheme {
                BuyoutDetailsScreen(buyouts = buyouts) { finish() }
            }
        }
    }

    companion object {
        private const val EXTRA_BUYOUTS = "extra_buyouts"
    }
}
