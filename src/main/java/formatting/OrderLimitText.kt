package formatting

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import locale.stringResource
import ua.com.evrivel.uklondriver.R

/** The note shown under the withdraw methods while a negative balance restricts withdrawal. */
@Composable
fun formatOrderLimitTitleText(): AnnotatedString = AnnotatedString(stringResource(R.string.withdraw_funds_options_order_limit_title))
