/*
 * Provides the toolbar pieces for the finished-order screen as composable lambdas. These are a
 * green car icon, an icon button that wraps it, and a toolbar with the localized title that puts
 * that button in its trailing slot. Each property is a getter, so every read builds a new lambda
 * instead of reusing a stored one.
 */
package app.orders.finished

import app.theme4.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.components.BaseToolbar
import locale.stringResource
import ui.theme.DriverTheme

object OrderFinishedComposables {
    val iconComposable: @Composable () -> Unit
        get() =
            @Composable {
                // A null content description marks the icon as decorative, so accessibility
                // services do not announce it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_car),
                    contentDescription = null,
                    tint = AppColors.green,
                )
            }

    val toolbarButtonComposable: @Composable RowScope.() -> Unit
        get() =
            @Composable {
                // The click handler is empty, so the button shows the icon but does nothing when
                // tapped.
                IconButton(onClick = {}) {
                    iconComposable()
                }
            }

    val titleComposable: @Composable () -> Unit
        get() =
            @Composable {
                // The title text and the trailing icon use the same green colour.
                BaseToolbar(
                    title = stringResource(R.string.order_finished_screen_title),
                    contentColor = AppColors.green,
                    trailingIconComposable = toolbarButtonComposable,
                )
            }
}
