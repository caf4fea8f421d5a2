/*
 * Shows an icon that toggles a text tooltip in a popup when tapped. Each time the icon is laid
 * out, calculatePosition measures it against the visible window frame and decides whether the
 * bubble opens below or above it. PositionedTooltip turns that decision into a popup alignment and
 * offset, and feeds the arrow's x back through a callback. BubbleLayout paints the rounded bubble
 * and a triangular arrow that points at the icon.
 */
package app.ui.components

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.mocklocation.Drawables
import app.theme4.AppDimens
import courier.main.animation.noRippleClickable
import kotlin.math.roundToInt
import ui.theme.DriverTheme

private val anchorSpacing = AppDimens.space4

@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    item: TooltipPopupItem? = null,
    label: TooltipPopupItem? = null,
    tooltipPopupItem: TooltipPopupItem? = null,
) {
    // The first non-null of item, label and tooltipPopupItem is used, checked in that order; if
    // all three are null, requireNotNull throws IllegalArgumentException.
    val item = requireNotNull(item ?: label ?: tooltipPopupItem)
    var isVisible by remember { mutableStateOf(false) }

    var position by remember { mutableStateOf(TooltipPopupPosition()) }

    val view = LocalView.current.rootView

    // A tap still toggles isVisible when value is null, but no popup appears until value is
    // non-null.
    if (isVisible && item.value != null) {
        // The lambda is remembered without keys, which is enough because it writes through the
        // delegated state rather than capturing a copied value.
        val onDismissRequest = remember {
            {
                isVisible = isVisible.not()
            }
        }

        PositionedTooltip(
            position = position,
            onDismissRequest = onDismissRequest,
            content = {
                TooltipContent(item = item)
            }
        )
    }

    // This is rebuilt whenever item changes, so a new callback is picked up; the callback runs
    // before visibility flips, on opening and on closing.
    val onClick: () -> Unit = remember(item) {
        {
            item.callback?.invoke()
            isVisible = !isVisible
        }
    }

    // The onGloballyPositioned block runs after each placement change, so position follows the
    // icon as it moves and the popup is laid out from the latest bounds.
    Icon(
        modifier = modifier
            .noRippleClickable(onClick)
            .onGloballyPositioned { coordinates ->
                position = calculatePosition(
                    view = view,
                    coordinates = coordinates
                )
            },
        painter = painterResource(item.iconRes ?: Drawables.defaultIcon),
        contentDescription = null,
        tint = DriverTheme.colorsLegacy.textOnMain
    )
}

@Composable
private fun TooltipContent(
    item: TooltipPopupItem,
) {
    Text(
        modifier = Modifier.padding(AppDimens.space12),
        text = item.value ?: "",
        color = DriverTheme.colorsLegacy.textOnMain,
        style = TextStyle(
            fontSize = AppDimens.textSize14,
            lineHeight = AppDimens.textSize20
        )
    )
}

@Composable
private fun PositionedTooltip(
    position: TooltipPopupPosition,
    shape: Shape = RoundedCornerShape(AppDimens.space10Alt),
    backgroundColor: Color = DriverTheme.colorsLegacy.backgroundMain,
    arrowSize: Dp = AppDimens.space8,
    horizontalPadding: Dp = AppDimens.space16,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // These start from the plain offset; the when below overrides them for the two known anchor
    // positions and leaves them as they are for any other value.
    var alignment = Alignment.TopCenter
    var offset = position.offset

    val density = LocalDensity.current
    val horizontalPaddingInPx = with(density) { horizontalPadding.toPx() }

    // This is remembered without keys, so it keeps the first centerPositionX until
    // onArrowPositionX reports a new value.
    val arrowPosition = remember {
        mutableFloatStateOf(position.centerPositionX)
    }

    val arrowSizeInPx = density.run { arrowSize.toPx() }
    val anchorSpacingInPx = density.run { anchorSpacing.toPx() }
    // The gap clears both the arrow and the spacing. For example, an 8px arrow plus 4px spacing
    // with a 48px icon gives y = 12 + 48 = 60 for TopCenter, and -60 for BottomCenter.
    val arrowOffsetInPx = arrowSizeInPx + anchorSpacingInPx

    val arrowOffsetInPxWithCoerce = arrowOffsetInPx.roundToInt()

    when (position.alignment) {
        AnchorPosition.TopCenter -> {
            alignment = Alignment.TopCenter
            offset = offset.copy(y = arrowOffsetInPxWithCoerce + position.offset.y)
        }

        AnchorPosition.BottomCenter -> {
            alignment = Alignment.BottomCenter
            offset = offset.copy(y = position.offset.y - arrowOffsetInPxWithCoerce)
        }

        else -> Unit
    }

    // The provider is rebuilt only when alignment or offset changes; a change to centerPositionX
    // or to the padding alone reuses the old provider.
    val positionProvider = remember(alignment, offset) {
        TooltipPositionProvider(
            alignment = alignment,
            offset = offset,
            centerPositionX = position.centerPositionX,
            horizontalPaddingInPx = horizontalPaddingInPx,
            onArrowPositionX = {
                arrowPosition.floatValue = it
            }
        )
    }
    // With focusable and dismissOnBackPress set, a back press calls onDismissRequest, which flips
    // isVisible back to false.
    val properties = PopupProperties(
        focusable = true,
        dismissOnBackPress = true,
    )
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // The padding comes before the background, so the bubble is inset horizontally.
        // arrowPosition is read here, so each callback update recomposes the bubble and redraws
        // the arrow.
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .background(
                    color = backgroundColor,
                    shape = shape
                ),
            arrowAlignment = position.alignment,
            backgroundColor = backgroundColor,
            arrowSize = arrowSize,
            arrowPosition = arrowPosition.floatValue,
            content = { content() }
        )
    }
}

@Composable
private fun BubbleLayout(
    modifier: Modifier = Modifier,
    arrowAlignment: AnchorPosition = AnchorPosition.TopCenter,
    backgroundColor: Color,
    arrowSize: Dp,
    arrowPosition: Float,
    content: @Composable () -> Unit
) {
    val arrowSizeInPx = LocalDensity.current.run { arrowSize.toPx() }
    Box(
        modifier = modifier
            .drawBehind {
                // Zero or negative positions skip the arrow and draw only the bubble.
                if (arrowPosition <= 0) return@drawBehind

                // Arrow points up above the bubble for TopCenter, down below it otherwise
                val path = Path()
                if (arrowAlignment == AnchorPosition.TopCenter) {
                    // The triangle sits on the top edge with a base 2 × arrowSize wide and its tip
                    // arrowSizeInPx above the box, outside its bounds.
                    val start = Offset(x = arrowPosition, y = 0f)
                    path.moveTo(start.x, start.y)
                    path.lineTo(start.x - arrowSizeInPx, start.y)
                    path.lineTo(start.x, start.y - arrowSizeInPx)
                    path.lineTo(start.x + arrowSizeInPx, start.y)
                    path.lineTo(start.x, start.y)
                } else {
                    // This mirrors the top case: the base lies on the bottom edge and the tip
                    // hangs arrowSizeInPx below the box.
                    val start = Offset(x = arrowPosition, y = size.height)
                    path.moveTo(start.x, start.y)
                    path.lineTo(start.x + arrowSizeInPx, start.y)
                    path.lineTo(start.x, start.y + arrowSizeInPx)
                    path.lineTo(start.x - arrowSizeInPx, start.y)
                    path.lineTo(start.x, start.y)
                }

                this.drawPath(
                    path,
                    backgroundColor
                )
                path.close()
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

// Places the tooltip below the icon when there is more free space below it, above otherwise
private fun calculatePosition(
    view: View,
    coordinates: LayoutCoordinates?
): TooltipPopupPosition {
    // A null coordinates value yields the default position.
    if (coordinates == null) return TooltipPopupPosition()

    val rootRect = Rect()
    // The visible display frame is the window area left uncovered by system decorations, which
    // this code uses to measure the free space.
    view.getWindowVisibleDisplayFrame(rootRect)

    val iconBounds = coordinates.boundsInWindow()

    val bottomAreaSize = rootRect.bottom -
        iconBounds.bottom

    val topAreaSize = iconBounds.top - rootRect.top

    // The center is right minus half the width. For left = 100 and right = 148 this gives 124, and
    // with a frame centerX of 540 the x offset becomes -416.
    val iconCenterPositionX = iconBounds.right -
        (iconBounds.right - iconBounds.left) / 2

    val iconCenterPositionXFromCenterOfScreen = iconCenterPositionX - rootRect.centerX()

    // For example, with a frame from 0 to 2000 and an icon spanning 300 to 348, the space above is
    // 300 and below is 1652, so the tooltip opens below. When the two spaces are equal, the
    // tooltip opens above.
    return if (topAreaSize < bottomAreaSize) {
        TooltipPopupPosition(
            offset = IntOffset(
                x = iconCenterPositionXFromCenterOfScreen.toInt(),
                y = coordinates.size.height
            ),
            alignment = AnchorPosition.TopCenter,
            centerPositionX = iconCenterPositionX
        )
    } else {
        TooltipPopupPosition(
            offset = IntOffset(
                x = iconCenterPositionXFromCenterOfScreen.toInt(),
                y = -coordinates.size.height
            ),
            alignment = AnchorPosition.BottomCenter,
            centerPositionX = iconCenterPositionX
        )
    }
}
