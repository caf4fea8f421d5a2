/*
 * Holds one shared composable top bar, a BaseToolbar titled with the SMS-limit title string.
 */
package dorlenex

import androidx.compose.runtime.Composable
import app.ui.components.BaseToolbar
import locale.stringResource

internal object SmsLimitSingletons {
    val contentLambda: @Composable () -> Unit = {
        BaseToolbar(
            title = stringResource(id = R.string.sms_limit_title),
        )
    }
}
