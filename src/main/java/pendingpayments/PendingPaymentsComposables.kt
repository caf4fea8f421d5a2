/*
 * Supplies the parts of a pending-payment notice as composable lambdas: an error icon, plus title,
 * spacer and subtitle blocks typed as LazyItemScope extensions so a caller can hand them straight
 * to a lazy list's item calls. The title and subtitle share the same padding, text size and theme
 * color and differ only in their string resource.
 */
package pendingpayments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

object PendingPaymentsComposables {

    /**
     * Stored once when the object is initialized; the null content description marks the icon as
     * decorative, so accessibility services skip it.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_payment_error),
            contentDescription = null,
            tint = AppColors.redLight
        )
    }

    /**
     * Declared with a getter, so each read builds a fresh lambda, unlike iconContent, which is
     * created a single time.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit
        get() = {
            Text(
                modifier = Modifier.padding(
                    horizontal = AppDimens.space12,
                    vertical = AppDimens.space16
                ),
                text = stringResource(R.string.reservation_inactive_due_to_pending_payment),
                fontSize = AppDimens.textSize16,
                color = DriverTheme.colorsLegacy.textOnMain
            )
        }

    val spacerItem: @Composable LazyItemScope.() -> Unit
        get() = {
            Spacer(modifier = Modifier.padding(top = AppDimens.space16))
        }

    val subtitleItem: @Composable LazyItemScope.() -> Unit
        get() = {
            Text(
                modifier = Modifier.padding(
                    horizontal = AppDimens.space12,
                    vertical = AppDimens.space16
                ),
                text = stringResource(R.string.pending_payment_description),
                fontSize = AppDimens.textSize16,
                color = DriverTheme.colorsLegacy.textOnMain
            )
        }
}
