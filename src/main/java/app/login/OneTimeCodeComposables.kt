/*
 * Holds one reusable composable that draws an auto-mirrored back arrow, which flips for
 * right-to-left layouts, padded by space12 and tinted with the theme's on-main text color.
 */
package app.login

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import ui.theme.DriverTheme

object OneTimeCodeComposables {
    /**
     * The null content description makes the icon decorative for accessibility services.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.padding(AppDimens.space12),
            tint = DriverTheme.colors.textOnMain
        )
    }
}
