/*
 * Keeps a composable lambda as a single shared instance, so each use gets the same object instead
 * of a new one.
 */
package renreza

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import locale.stringResource
import ua.com.evrivel.uklondriver.R

object RefillComposableSingletons {
    /**
     * Lazy list item content showing the method_explanation string in body style, padded top and
     * bottom by space6.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                top = AppDimens.space6,
                bottom = AppDimens.space6
            ),
            text = stringResource(R.string.method_explanation),
            style = LegacyTypography.bodyStyle(),
        )
    }
}
