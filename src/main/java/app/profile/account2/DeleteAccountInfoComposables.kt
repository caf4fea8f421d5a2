/*
 * Provides the content of one lazy-list item showing an explanatory text for the delete-account
 * info screen. The text is padded on the start, top and end sides only, so the next item sits
 * directly below it, and is styled with the theme's on-main text color and title size.
 */
package app.profile.account2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

object DeleteAccountInfoComposables {
    /**
     * The LazyItemScope receiver lets this be passed directly as the content of a LazyColumn item;
     * being a val in an object, the same lambda instance is reused each time.
     */
    val itemContentLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.delete_account_info_screen_text2),
            modifier = Modifier
                .padding(start = AppDimens.space16, top = AppDimens.space16, end = AppDimens.space16),
            style = TextStyle(
                color = DriverTheme.colors.textOnMain,
                fontSize = AppDimens.titleTextSize,
                lineHeight = AppDimens.textSize28Alt
            )
        )
    }
}
