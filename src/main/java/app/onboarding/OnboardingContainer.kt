package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import animation.AnimatorType
import animation.infiniteValueAnimator
import com.skydoves.balloon.Balloon as BalloonBuilderHost
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import components.AppDivider
import app.theme4.AppColors
import designsystem.Dimens
import localization.localizedStringResource
import app.mocklocation.Drawables
import theme.AppTheme

/**
 * Wraps [content] and, while [state] is set, shows an onboarding window for it in a balloon
 * anchored to [content].
 *
 * @param [state] the onboarding step to show; `null` shows only [content]
 * @param [animationType] optional scale animation applied to [content]
 * @param [modifier] an optional [Modifier] applied to the anchor
 * @param [balloonSettings] the builder of the balloon popup
 * @param [callbacks] the button callbacks and the callback run when a step is shown
 * @param [onBalloon] called with the stored balloon window once the anchor is composed
 * @param [dismissOnClick] whether the close icon is shown in the window
 * @param [additionalContent] optional content placed under the description
 * @param [content] the anchored content
 * */
@Composable
public fun OnboardingContainer(
    state: OnboardingState?,
    animationType: OnboardingState.AnimationType? = null,
    modifier: Modifier = Modifier,
    balloonSettings: BalloonBuilderHost.Builder = defaultBalloonBuilder(),
    callbacks: OnboardingCallbacks = OnboardingCallbacks(),
    onBalloon: (BalloonWindow) -> Unit = { it.a() },
    dismissOnClick: Boolean = true,
    additionalContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val balloon = remember { mutableStateOf<BalloonWindow?>(null) }
    // Keyed on state, so onShow runs once each time a different non-null step arrives, not on
    // every recomposition with the same step.
    LaunchedEffect(state) {
        if (state != null) {
            callbacks.onShow()
        }
    }
    val anim: State<Float>? = animationType?.let {
        infiniteValueAnimator(it.value, AnimatorType.HEARTBEAT)
    }
    if (state != null) {
        Balloon(
            modifier,
            balloonSettings,
            null,
            { _ ->
                balloon.value?.let {
                    // Runs only once the window has been stored; before that the callback does
                    // nothing.
                    onBalloon(it)
                }
            },
            {
                balloon.value = it
            },
            {
                OnboardingWindow(
                    state = state,
                    onNext = callbacks.onNext,
                    onBack = callbacks.onBack,
                    onClose = callbacks.onClose,
                    showBalloon = dismissOnClick,
                    content = additionalContent
                )
            }
        ) { _ ->
            if (anim != null) {
                // Here modifier is already given to the balloon as its anchor modifier, so the
                // scale goes on an inner Box; without a step both are applied to one Box.
                Box(
                    modifier = Modifier.scale(anim.value),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            } else {
                content()
            }
        }
    } else {
        // Without a step the balloon leaves composition, so its stored window is dropped and
        // onBalloon is not handed it; a later step stores a fresh one through the callback below.
        balloon.value = null
        Box(
            modifier = if (anim != null) modifier.scale(anim.value) else modifier,
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Lays out the balloon body: a title row with an optional close icon, a divider, then the
 * description, the extra content and the optional progress, with the back and next buttons at the
 * bottom.
 */
@Composable
private fun OnboardingWindow(
    state: OnboardingState,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    showBalloon: Boolean,
    content: (@Composable () -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    horizontal = Dimens.horizontalPadding,
                    vertical = Dimens.verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the title fill the row's free width, so the close icon stays at the
            // end.
            Text(
                modifier = Modifier.weight(1f),
                text = localizedStringResource(value = state.titleRes),
                color = AppColors.textPrimary,
                style = AppTheme.typography.title
            )
            // The close icon is shown only when dismissOnClick was passed as true.
            if (showBalloon) {
                Icon(
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = onClose
                        ),
                    painter = painterResource(Drawables.icClose),
                    contentDescription = null,
                    tint = state.closeIconTint ?: AppColors.textPrimary
                )
            }
        }
        AppDivider(isVertical = false, style = state.dividerStyle)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = Dimens.horizontalPadding
                )
        ) {
            // The bottom padding equals the button height, so the buttons aligned to the Box's
            // bottom corners sit under the text instead of over it.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = Dimens.topPadding,
                        bottom = Dimens.buttonHeight
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Description(state.description)
                content?.invoke()
                // The spacer and the stepper are added only when the step carries progress.
                state.progress?.let {
                    Spacer(modifier = Modifier.height(Dimens.spacerHeight))
                    CurrentProgressStepper(it.stepsCount, it.currentStep)
                }
            }
            // Either button may be absent. Back is pinned to the bottom start and next to the
            // bottom end of the same Box.
            state.backButton?.let {
                BackButton(it, onBack)
            }
            state.nextButton?.let {
                NextButton(it, onNext)
            }
        }
    }
}

@Composable
private fun Description(state: OnboardingState.DescriptionState) {
    // A preset annotated text takes precedence over textRes. The colour falls back to the theme's
    // secondary text colour.
    Text(
        text = state.text
            ?: AnnotatedString(state.textRes?.let { localizedStringResource(value = it) } ?: ""),
        color = state.color ?: AppTheme.colors.textSecondary,
        fontSize = state.fontSize,
        lineHeight = state.lineHeight
    )
}

@Composable
private fun BoxScope.NextButton(state: OnboardingState.NextButtonState, onClick: () -> Unit) {
    // Clickable comes after the padding, so the padded edge is outside the click and ripple area.
    // wrapContentHeight centres the label within the fixed button height.
    Text(
        modifier = Modifier
            .height(Dimens.buttonHeight)
            .align(Alignment.BottomEnd)
            .padding(
                end = Dimens.smallPadding
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .wrapContentHeight(Alignment.CenterVertically),
        text = localizedStringResource(value = state.textRes),
        color = AppTheme.colors.textAccent,
        fontSize = state.fontSize,
        style = AppTheme.typography.buttonText
    )
}

@Composable
private fun BoxScope.BackButton(state: OnboardingState.BackButtonState, onClick: () -> Unit) {
    Text(
        modifier = Modifier
            .height(Dimens.buttonHeight)
            .align(Alignment.BottomStart)
            .padding(
                start = Dimens.smallPadding
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .wrapContentHeight(Alignment.CenterVertically),
        text = localizedStringResource(
            value = state.textRes
        ),
        color = state.color,
        fontSize = state.fontSize,
        style = AppTheme.typography.buttonText
    )
}

/**
 * Draws one equal-width segment per step. Steps are counted from 1, and currentIdx is the number
 * of highlighted segments. With allSteps 4 and currentIdx 2, the first two segments are active and
 * the last two inactive. With 0, none are active, and allSteps 0 draws an empty row.
 */
@Composable
private fun CurrentProgressStepper(allSteps: Int, currentIdx: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // steps up to the current one are highlighted
        for (i in 1..allSteps) {
            Box(
                modifier = Modifier
                    .height(Dimens.smallPadding)
                    .weight(1f)
                    .padding(
                        horizontal = Dimens.smallPadding
                    )
                    .background(
                        color = if (i <= currentIdx) {
                            AppTheme.colors.progressActive
                        } else {
                            AppTheme.colors.progressInactive
                        }, shape = RoundedCornerShape(Dimens.cornerRadius)
                    )
            )
        }
    }
}
