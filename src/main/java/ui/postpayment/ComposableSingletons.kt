/*
 * Holds the composable pieces of the payment-error bottom sheet: empty sheet content, a red error
 * icon and a header with the payment error title. Each lambda is created once and shared by every
 * caller.
 */
package ui.postpayment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme4.AppColors
import app.ui.components.BottomSheetHeader
import locale.stringResource

object ComposableSingletons {
    val modalSheetContent: @Composable (ColumnScope.() -> Unit) =
        { }

    /**
     * The null content description leaves the icon unannounced by accessibility services.
     */
    val iconLambda: @Composable (() -> Unit) =
        { Icon(ImageVector.vectorResource(R.drawable.ic_error_modal), null, tint = AppColors.redLight) }

    val titleLambda: @Composable (() -> Unit) =
        { BottomSheetHeader(stringResource(R.string.payment_error)) }
}
