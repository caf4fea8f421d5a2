/*
 * Draws a full-width, flat, rounded button whose colors, label and clickability follow a
 * ProgressState. In the IN_PROGRESS state the background and content colors swap, a thin bar runs
 * along the top edge and the label switches to the in-progress string. In the DISABLED state the
 * button is switched off and uses the disabled colors. Any other state shows the idle label. The
 * caller's modifier comes first in the chain, followed by the minimum height and full width.
 */
package app.courier.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.TextUnit
import app.analytics.impl.StringResources
import app.main.state.ProgressState
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme
import locale.stringResource

@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    state: ProgressState,
    textSize: TextUnit = AppDimens.textSize20,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClickListener: () -> Unit
) {
    // An in-progress button stays clickable, because enabled is false only for DISABLED.
    val inProgress = state == ProgressState.IN_PROGRESS
    val enabled = state != ProgressState.DISABLED
    val colorsLegacy = DriverTheme.colorsLegacy
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = if (inProgress) AppColors.grey900 else AppColors.redLight,
        contentColor = if (inProgress) AppColors.redLight else AppColors.grey900,
        disabledBackgroundColor = AppColors.grey900, disabledContentColor = AppColors.purple
    )
    // Content padding is zero so the progress bar can sit flush against the button's top edge. The
    // Row's vertical padding gives the text its spacing instead.
    Button(
        onClick = onClickListener,
        modifier = modifier
            .defaultMinSize(minHeight = AppDimens.space56Wide)
            .fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = AppDimens.spaceNone,
            pressedElevation = AppDimens.spaceNone
        ),
        shape = RoundedCornerShape(AppDimens.space4Fifth),
        colors = colors,
        contentPadding = PaddingValues(AppDimens.spaceNone)
    ) {
        // Бегунок — фоном под текстом
        Box(contentAlignment = Alignment.TopStart) {
            // No progress value is passed, so the bar animates indefinitely. It is placed before
            // the Row, so the Box draws the text on top of it.
            if (inProgress) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppDimens.space3),
                    color = AppColors.redLight,
                    backgroundColor = AppColors.redLight.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Round
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.space16),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val text: String = stringResource(
                    if (inProgress) StringResources.progressButtonInProgress else StringResources.progressButtonIdle
                )
                Text(
                    text = text,
                    color = colors.contentColor(enabled).value,
                    style = DriverTheme.typographyLegacy.bodyStyle.copy(fontSize = textSize),
                )
            }
        }
    }
}
