/*
 * Shares two composable button-label lambdas that render localized cancel and close text in white
 * main-style typography.
 */
package mz

import app.theme4.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

/**
 * As an object, each lambda is created once and then reused, so callers pass the same instance
 * instead of building a new one on each composition.
 */
internal object PayoneerDialogSingletons {
    /**
     * Has a RowScope receiver, so it fits content slots typed as RowScope composables.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_cancel),
            style = DriverTheme.typography.mainStyle(),
            color = AppColors.white
        )
    }
    /**
     * Uses the same styling as the cancel label and differs only in the common_close string.
     */
    val closeButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_close),
            style = DriverTheme.typography.mainStyle(),
            color = AppColors.white
        )
    }
}
