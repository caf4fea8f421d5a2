/*
 * Draws a radio-style row whose border, icons and colours follow item.state, and which can be
 * swiped from end to start to show a delete button behind it. RevealRadioButton holds the swipe
 * state and hands it to SwipeableRow, with Content as the visible row and HiddenContentEnd as the
 * hidden button. The swipe closes when a different item is passed, when the hidden button is
 * tapped, and when the row is long-pressed before onAfterClick runs. Content picks the state icon,
 * tint and text colour, then draws an optional trailing icon or text taken from
 * item.rightComponent.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import app.ui.SwipeDirection
import app.ui.SwipeUtils
import ui.theme.DriverTheme
import kotlinx.coroutines.launch
import locale.stringResource

/**
 * Swiping is allowed only when item.swipeState is not None. The caller's onBeforeClick is not
 * given to the row; it runs from the hidden delete button. The row gets resetSwipe in its place,
 * so a long press closes the swipe.
 */
@Composable
fun RevealRadioButton(
    modifier: Modifier = Modifier,
    item: RadioButtonItem,
    onItemClicked: (item: RadioButtonItem) -> Unit,
    onTrailingClick: ((item: RadioButtonItem) -> Unit)? = null,
    onAfterClick: ((item: RadioButtonItem) -> Unit)? = null,
    onBeforeClick: (() -> Unit)? = null
) {
    val swipeState = SwipeUtils.rememberSwipeState()

    // Keyed on item, so the reset runs again each time an unequal item arrives; a reused row then
    // does not stay open for the new item.
    LaunchedEffect(item) {
        SwipeUtils.resetSwipe(swipeState)
    }

    val scope = rememberCoroutineScope()
    // The reset is a suspend call, but click callbacks are plain lambdas, so it is started in the
    // composition's coroutine scope.
    val resetSwipe: () -> Unit = {
        scope.launch {
            SwipeUtils.resetSwipe(swipeState)
        }
    }

    val threshold = SwipeUtils.swipeThreshold()

    // Only EndToStart is allowed, so the hidden content sits at the end edge.
    SwipeableRow(
        enabled = item.swipeState != RadioButtonItem.RadioButtonSwipeState.None,
        state = swipeState,
        directions = setOf(SwipeDirection.EndToStart),
        contentPadding = PaddingValues(end = AppDimens.space12),
        swipeThreshold = threshold,
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        revealContent = {
            HiddenContentEnd(
                onResetClick = resetSwipe,
                onPrimaryClick = onBeforeClick
            )
        },
        content = {
            Content(
                modifier = modifier,
                item = item,
                onItemClicked = onItemClicked,
                onTrailingClick = onTrailingClick,
                onAfterClick = onAfterClick,
                onBeforeClick = resetSwipe
            )
        }
    )
}

/**
 * A tap calls onItemClicked only when the state is not DISABLED, but a long press is not checked
 * against state. The long press runs onBeforeClick first (the swipe reset when called from
 * RevealRadioButton), then onAfterClick.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    item: RadioButtonItem,
    onItemClicked: (item: RadioButtonItem) -> Unit,
    onTrailingClick: ((item: RadioButtonItem) -> Unit)? = null,
    onAfterClick: ((item: RadioButtonItem) -> Unit)? = null,
    onBeforeClick: (() -> Unit)? = null
) {
    // Kept across recompositions so the clickable keeps tracking the same press and ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // A null indication leaves a disabled row with no press feedback, matching its ignored taps.
    val indication = if (item.state != RadioButtonItem.RadioButtonState.DISABLED) {
        ripple(
            bounded = true,
        )
    } else {
        null
    }

    // Only the ACTIVE state gets the red outline; every other state adds nothing.
    val myModifier: Modifier = when (item.state) {
        RadioButtonItem.RadioButtonState.ACTIVE -> {
            Modifier
                .border(
                    shape = RoundedCornerShape(AppDimens.space4Fifth),
                    border = BorderStroke(AppDimens.space1, AppColors.redLight)
                )
        }

        else -> Modifier
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    if (item.state != RadioButtonItem.RadioButtonState.DISABLED) {
                        onItemClicked(item)
                    }
                },
                onLongClick = {
                    onBeforeClick?.invoke()
                    onAfterClick?.invoke(item)
                }
            )
            .then(myModifier)
            .background(DriverTheme.colorsLegacy.backgroundMain, RoundedCornerShape(AppDimens.space4Fifth))
            .padding(
                horizontal = 0.dp,
                vertical = AppDimens.space16
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A state outside the four listed shows no state icon, and the Icon below is skipped.
        val leftIcon: Int? = when (item.state) {
            RadioButtonItem.RadioButtonState.FREE -> Drawables.radioFree
            RadioButtonItem.RadioButtonState.SELECTED -> Drawables.radioSelected
            RadioButtonItem.RadioButtonState.ACTIVE -> Drawables.radioActive
            RadioButtonItem.RadioButtonState.DISABLED -> Drawables.radioDisabled
            else -> null
        }

        // DISABLED uses the dimmer card text colour; FREE, SELECTED and ACTIVE all use the main
        // colour.
        val leftIconTint = when (item.state) {
            RadioButtonItem.RadioButtonState.FREE -> DriverTheme.colorsLegacy.textOnMain
            RadioButtonItem.RadioButtonState.SELECTED -> DriverTheme.colorsLegacy.textOnMain
            RadioButtonItem.RadioButtonState.ACTIVE -> DriverTheme.colorsLegacy.textOnMain
            RadioButtonItem.RadioButtonState.DISABLED -> DriverTheme.colorsLegacy.textOnCard
            else -> DriverTheme.colorsLegacy.textOnCard
        }

        val textColor = when (item.state) {
            RadioButtonItem.RadioButtonState.DISABLED -> DriverTheme.colorsLegacy.textOnCard
            else -> DriverTheme.colorsLegacy.textOnMain
        }

        //left icon
        if (leftIcon != null) {
            // The state icon starts the row, so when it is shown the second icon sits after it.
            Icon(
                painter = painterResource(id = leftIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppDimens.space16, end = AppDimens.space4)
                    .size(AppDimens.textSize24Alt),
                tint = leftIconTint
            )
        }

        //right icon
        Icon(
            painter = painterResource(id = item.leftIconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = AppDimens.space16
                )
                .size(AppDimens.textSize24Alt),
            tint = Color.Unspecified
        )

        // nameRes wins over name; when both are null the text is empty. It is the only weighted
        // child, so it takes all width the icons and trailing part leave.
        Text(
            text = item.nameRes?.let { stringResource(it) } ?: (item.name ?: ""),
            modifier = Modifier
                .padding(start = item.textPaddingStart, end = AppDimens.space12)
                .weight(0.5f),
            style = LegacyTypography.mainStyle.copy(
                color = textColor
            )
        )

        //trailing content (icon or text)
        when (val component = item.rightComponent) {
            is RadioButtonItem.RadioButtonContent.Icon -> {
                // Padding comes before clickable, so the end padding is outside the tap area. This
                // tap calls onTrailingClick even when the row is DISABLED.
                val modifierWithClick: Modifier = Modifier.padding(end = AppDimens.space12).clickable(
                    onClick = {
                        onTrailingClick?.invoke(item)
                    }
                )

                Icon(
                    imageVector = ImageVector.vectorResource(id = component.iconRes),
                    contentDescription = null,
                    modifier = modifierWithClick,
                    tint = component.tint
                )
            }
            is RadioButtonItem.RadioButtonContent.Text -> {
                // Trailing text has no click handler; only the icon variant reacts to taps.
                Text(
                    text = component.text,
                    modifier = Modifier.padding(end = AppDimens.space12),
                    style = component.textStyle
                )
            }
            else -> Unit
        }
    }
}

/**
 * The swipe is closed first, then the caller's action runs, so the row is shut even if that action
 * changes the list.
 */
@Composable
private fun HiddenContentEnd(onPrimaryClick: (() -> Unit)?, onResetClick: (() -> Unit)?) {
    SwipeActionButtonDelete(
        modifier = Modifier.fillMaxHeight(),
        onClick = {
            onResetClick?.invoke()
            onPrimaryClick?.invoke()
        }
    )
}
