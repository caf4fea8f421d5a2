/*
 * Shows one of two radio drawables depending on checked.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mocklocation.Drawables

@Composable
fun RadioButtonCheckMark(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
    Icon(
        painter = androidx.compose.ui.res.painterResource(
            id = if (checked) Drawables.radioSelected else Drawables.radioFree
        ),
        contentDescription = "",
        modifier = modifier,
        tint = androidx.compose.ui.graphics.Color.Unspecified
    )
}
