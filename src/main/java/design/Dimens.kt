package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme4.AppDimens

/**
 * The sizes the proof-code screen (DradeLiaActivity) reads. Most are AppDimens' own; the code row's
 * three are not named after their values: space72 is a box's width, space8Alt its height and
 * space56Wide the gap between boxes, so the four boxes and three gaps (4 * 64 + 3 * 16 = 304.dp)
 * fit a 360.dp screen and a box is high enough for its 24.sp digit.
 */
object Dimens {
    val space1: Dp = AppDimens.space1
    val space4: Dp = AppDimens.space4
    val space8: Dp = AppDimens.space8
    val space16: Dp = AppDimens.space16
    val space20: Dp = AppDimens.space20
    val space36: Dp = AppDimens.space36
    val space72: Dp = 64.dp
    val space8Alt: Dp = 56.dp
    val space56Wide: Dp = 16.dp
    val textSize14: TextUnit = AppDimens.textSize14
    val textSize16: TextUnit = AppDimens.textSize16
    val textSize24: TextUnit = AppDimens.textSize24
}
