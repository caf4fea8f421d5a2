/*
 * Shows a fixed return-rejected info screen in the app theme, and the screen's one callback closes
 * the activity; no intent data is read.
 */
package ua.com.evrivel.uklondriver.features.info.teltarix

import android.os.Bundle
import androidx.activity.compose.setContent
import base.compose.BaseComposeActivity
import teltarix.ReturnRejectInfoScreen
import theme.ComposeTheme

class ReturnRejectedInfoActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                ReturnRejectInfoScreen { finish() }
            }
        }
    }
}
