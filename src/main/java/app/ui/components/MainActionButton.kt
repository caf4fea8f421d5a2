/*
 * Provides a flat, full-width primary button with centred text whose colours and text size can be
 * overridden. The caller's modifier comes first, then a minimum height and full width are
 * appended, so callers cannot narrow the button through the modifier alone. Elevation is zero for
 * both the resting and pressed states, so pressing changes only colour and ripple, not shadow.
 */
package app.ui.components

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.theme4.AppColors
import app.theme4.AppDimens

@Composable
fun MainActionButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.redLight,
        contentColor = AppColors.grey500,
        disabledBackgroundColor = AppColors.purple,
    ),
    enabled: Boolean = true,
    textSize: TextUnit = AppDimens.titleTextSize,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier
            .defaultMinSize(minHeight = AppDimens.space48)
            .fillMaxWidth(),
        enabled = enabled,
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = AppDimens.spaceNone,
            pressedElevation = AppDimens.spaceNone
        ),
        shape = RoundedCornerShape(AppDimens.space4Fifth),
        colors = colors
    ) {
        // The text size replaces only the font size of body2, keeping its other style values.
        Text(
            text = text,
            style = MaterialTheme.typography.body2.copy(fontSize = textSize),
            textAlign = TextAlign.Center
        )
    }
}
