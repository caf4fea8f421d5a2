/*
 * Builds a remembered Balloon.Builder for onboarding tooltips with shared defaults: wrap-content
 * width, elastic animation, an arrow centered on the anchor, and no dismissal on outside touch,
 * overlay click or lifecycle pause. Parameters override the arrow size, padding, margin, alpha,
 * colors, corner radius, click dismissal and lifecycle owner. The key decides when the remembered
 * builder is rebuilt.
 */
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
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setArrowColor
import com.skydoves.balloon.compose.setBackgroundColor
import ui.theme.DriverTheme

@Composable
fun defaultBalloonBuilder(
    arrowSize: Int = 8,
    cornerRadius: Float = 16.0f,
    padding: Dp = AppDimens.space8,
    margin: Dp = AppDimens.spaceNone,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float = 1.0f,
    shape: ShapeSpec? = CornerRadiusSpec(cornerRadius, cornerRadius),
    backgroundColor: Color = AppColors.blue.copy(alpha = 0.8f),
    autoDismiss: Boolean = false,
    isRtl: Boolean = false,
    key: Any? = null,
    elevation: Float = AppDimens.space8Second.value,
    lifecycleOwner: LifecycleOwner? = null,
): Balloon.Builder {
    // The theme color is read here, in composable scope, and captured for the arrow inside the
    // builder lambda.
    val arrowColor = DriverTheme.colorsLegacy.backgroundMain
    return rememberBalloonBuilder(key) {
        setWidth(BalloonSizeSpec.WRAP)
        setAlpha(alpha)
        setPadding(padding.value.toInt())
        // Dp values are passed as their raw number truncated to Int, so 8.5.dp becomes 8.
        setMarginLeft(margin.value.toInt())
        setDismissWhenTouchOutside(false)
        setDismissWhenOverlayClicked(false)
        setDismissWhenLifecycleOnPause(false)
        setElevation(elevation.toInt())
        setArrowColor(arrowColor)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        // With RTL the right margin is fixed at 8. Without RTL, a zero margin is replaced by a
        // left margin of 8, while a nonzero margin keeps the value set above.
        if (isRtl) {
            setMarginRight(8)
        } else if (margin == AppDimens.spaceNone) {
            setMarginLeft(8)
        }
        setArrowElevation(20)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        // With ALIGN_ANCHOR, 0.5 places the arrow at the middle of the anchor view rather than the
        // middle of the balloon.
        setArrowPosition(0.5f)
        setArrowDrawableResource(Drawables.balloonArrow)
        setBackgroundColor(backgroundColor)
        setIsVisibleArrow(true)
        setArrowSize(arrowSize)
        (shape as? CornerRadiusSpec)?.radiusPair?.let { setCornerRadius(it.first) }
        // The balloon is dismissed on a click only when autoDismiss is true.
        setDismissWhenClicked(autoDismiss)
        setLifecycleOwner(lifecycleOwner)
    }
}

private val AppColors.blue get() = blue
