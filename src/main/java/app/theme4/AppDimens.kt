package app.theme4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Size tokens named after their value, so space24 is 24.dp, but for space4Fourth, the 56.dp height of a
 * button or text field. Suffixed twins such as space4Second or space56Third are separate vals with equal
 * values, so editing one leaves the others unchanged.
 * space82 is private and can't be used outside this object.
 */
object AppDimens {
    val spaceNone: Dp = 0.dp
    val space1: Dp = 1.dp
    val space2: Dp = 2.dp
    val space4: Dp = 4.dp
    val space6: Dp = 6.dp
    val space8: Dp = 8.dp
    val space10: Dp = 10.dp
    val space12: Dp = 12.dp
    val space16: Dp = 16.dp
    val space20: Dp = 20.dp
    val space24: Dp = 24.dp
    val space32: Dp = 32.dp
    val space36: Dp = 36.dp
    val space40: Dp = 40.dp
    val space44: Dp = 44.dp
    val space48: Dp = 48.dp
    val space54: Dp = 54.dp
    val space56: Dp = 56.dp
    val space60: Dp = 60.dp
    val space64: Dp = 64.dp
    val space72: Dp = 72.dp
    val space80: Dp = 80.dp
    val space100: Dp = 100.dp
    val space135: Dp = 135.dp
    val space140: Dp = 140.dp
    val space144: Dp = 144.dp

    val cardPadding: Dp = 20.dp
    val titleTextSize: TextUnit = 18.sp

    val iconSmall: Dp = 6.dp

    // --- ВАШИ ДЕТАЛЬНЫЕ ТИПОГРАФИЧЕСКИЕ КОНСТАНТЫ ---
    val bodyTextSize: TextUnit = 38.sp
    val textSize16: TextUnit = 16.sp
    val textSize14: TextUnit = 14.sp
    val textSize28: TextUnit = 28.sp
    val textSize24: TextUnit = 24.sp // Для lineHeight
    val textSize20: TextUnit = 20.sp
    val textSize12: TextUnit = 12.sp
    val textSize22: TextUnit = 22.sp
    val textSize84: TextUnit = 84.sp
    val textSize32: TextUnit = 32.sp
    val textSize28Alt: TextUnit = 28.sp

    val space3: Dp = 3.dp
    val space4Second: Dp = 4.dp
    val space4Third: Dp = 4.dp
    val space56Second: Dp = 56.dp
    val space4Fifth: Dp = 4.dp
    val space4Alt: Dp = 4.dp
    val space8Second: Dp = 8.dp
    val space10Alt: Dp = 10.dp
    val space18: Dp = 18.dp
    val space22: Dp = 22.dp
    val space24Alt: Dp = 24.dp
    val space32Alt: Dp = 32.dp
    val space44Alt: Dp = 44.dp
    val space46: Dp = 46.dp
    val space48Alt: Dp = 48.dp
    val space56Third: Dp = 56.dp
    val space56Wide: Dp = 56.dp
    val space71: Dp = 71.dp
    private val space82: Dp = 82.dp
    val space210: Dp = 210.dp
    val space240: Dp = 240.dp
    val space160: Dp = 160.dp
    val space1Alt: Dp = 1.dp
    /**
     * Half a dp, which draws one pixel at 2x density.
     */
    val space05: Dp = 0.5.dp
    val space05Alt: Dp = 0.5.dp
    val space8Alt: Dp = 8.dp
    val space4Fourth: Dp = 56.dp
    val space14: Dp = 14.dp
    val textSize18: TextUnit = 18.sp
    val textSize24Alt: Dp = 24.dp // icon size
}
