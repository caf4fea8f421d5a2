package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mocklocation.resources

@Composable
fun RadioButtonCheckMark(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified skips tinting, so each radio drawable keeps its own colors.
    Icon(
        painter = androidx.compose.ui.res.painterResource(
            id = if (checked) resources.DriverDrawables.radioButtonOn else resources.DriverDrawables.radioButtonOff
        ),
        contentDescription = "",
        modifier = modifier,
        tint = androidx.compose.ui.graphics.Color.Unspecified
    )
}
