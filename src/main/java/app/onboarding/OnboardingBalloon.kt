package app.onboarding

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.shape.CornerRadiusSpec
import app.ui.shape.ShapeSpec
import com.skydoves.balloon.compose.a_2
import com.skydoves.balloon.compose.rememberBalloonBuilder
import n8.c_2
import n8.o_2
import n8.q_2
import ui.theme.DriverTheme

@Composable
fun defaultBalloonBuilder(
    arrowSize: Int = 8,
    cornerRadius: Float = 16.0f,
    padding: Dp = AppDimens.space8,
    margin: Dp = AppDimens.spaceNone,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float = 1.0f,
    shape: ShapeSpec? = CornerRadiusSpec(cornerRadius, cornerRadius),
    backgroundColor: Color = AppColors.blueDark.copy(alpha = 0.8f),
    autoDismiss: Boolean = false,
    isRtl: Boolean = false,
    key: Any? = null,
): o_2.a_2 {
    // The arrow colour comes from the theme background, not from backgroundColor.
    val arrowColor = DriverTheme.colorsLegacy.background
    return rememberBalloonBuilder(key) {
        h1(Int.MIN_VALUE)
        w1(alpha)
        // Dp values are passed as raw numbers, truncated to whole units, not converted to pixels.
        n1(padding.value.toInt())
        m1(margin.value.toInt())
        d1(false)
        e1(false)
        f1(false)
        c1(AppDimens.space8Second)
        a_2.a(this, arrowColor)
        b1(q_2.ELASTIC)
        if (isRtl) {
            q1(8)
        } else {
            m1(8)
        }
        Z0(20)
        Y0(c_2.ALIGN_ANCHOR)
        X0(0.5f)
        V0(Drawables.balloonArrow)
        a_2.b(this, backgroundColor)
        j1(true)
        t1(arrowSize)
        shape?.let { u1(it) }
        v1(autoDismiss)
    }
}
