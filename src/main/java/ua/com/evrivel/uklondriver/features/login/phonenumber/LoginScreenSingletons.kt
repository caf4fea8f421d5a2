/*
 * Keeps Compose lambdas as properties of an object, so each lambda is created once and the same
 * instance is returned on every access.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ui.theme.DriverTheme
import phone2.PhoneMask
import ua.com.evrivel.uklondriver.R

internal object LoginScreenSingletons {
    /**
     * Draws the close vector tinted with the theme's textOnMain color, with no content
     * description, so accessibility services treat it as decorative.
     */
    internal val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.close),
            contentDescription = null,
            tint = DriverTheme.colors.textOnMain,
        )
    }

    /**
     * Ignores its Boolean argument and renders LoginContent with a fixed country code and number,
     * the default mask, progress on and a no-op event handler.
     */
    internal val fieldLambda: @Composable (Boolean) -> Unit = {
        LoginContent(
            screenState =
                ScreenState(
                    countryCode = "380",
                    phoneNumber = "670000000",
                    phoneNumberPlaceholder = PhoneMask.Default,
                    progress = true,
                ),
            focusRequester = FocusRequester(),
            onEvent = {},
        )
    }
}
