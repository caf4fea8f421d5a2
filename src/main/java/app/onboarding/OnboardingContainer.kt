/*
 * Renders an onboarding hint as a balloon popup attached to any Compose content, or the content
 * alone when there is no step to show. OnboardingContainer picks between these two paths from the
 * nullable state. It remembers the balloon window the library hands back and forwards it to the
 * caller, and it fires the shown callback whenever a new non-null state arrives. OnboardingWindow
 * builds the popup body from the state: a title row with an optional close icon, a divider, a
 * description, optional extra content, an optional progress stepper, and optional back and next
 * buttons pinned to the bottom corners. Button clicks go straight to the matching callbacks, and
 * no step logic lives here.
 */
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
import androidx.compose.material.Divider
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
import com.skydoves.balloon.Balloon as BalloonBuilderHost
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import app.theme4.AppColors
import app.theme4.AppDimens
import courier.main.animation.getAnimation
import localization.localizedStringResource
import app.mocklocation.Drawables
import ui.theme.DriverTheme

/**
 * Wraps [content] and, while [state] is set, shows an onboarding window for it in a balloon
 * anchored to [content].
 *
 * @param [state] the onboarding step to show; `null` shows only [content]
 * @param [modifier] an optional [Modifier] applied to the anchor
 * @param [balloonBuilder] the builder of the balloon popup; [balloonSettings] is the same under its other name
 * @param [callbacks] the button callbacks and the callback run when a step is shown
 * @param [onBalloon] called with the stored balloon window once the anchor is composed
 * @param [showCloseButton] whether the close icon is shown in the window
 * @param [additionalContent] optional content placed under the description
 * @param [content] the anchored content
 * */
@Composable
public fun OnboardingContainer(
    state: OnboardingContainerState?,
    modifier: Modifier = Modifier,
    balloonBuilder: BalloonBuilderHost.Builder = defaultBalloonBuilder(),
    balloonSettings: BalloonBuilderHost.Builder = balloonBuilder,
    callbacks: OnboardingCallbacks = OnboardingCallbacks(),
    onBalloon: (BalloonWindow) -> Unit = { it.showAlignTop() },
    showCloseButton: Boolean = true,
    additionalContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Holds the window reported by the Balloon composable. It starts null and is written only from
    // the Balloon callback below, so onBalloon can receive a window only after that write.
    val balloon = remember { mutableStateOf<BalloonWindow?>(null) }
    // Keyed on state, so the shown callback fires again when a different step (by equality) is
    // passed, not on plain recompositions. A change to null calls nothing.
    LaunchedEffect(state) {
        if (state != null) {
            callbacks.onboardingShown()
        }
    }
    // Non-null only when a step is present and carries animation settings; its current value is
    // used as a scale factor for the content.
    val anim: State<Float>? = state?.animationState?.let { getAnimation(it.label, it.type) }
    if (state != null) {
        // Arguments are positional: the anchor modifier, the builder (balloonBuilder reaches here
        // only as the default of balloonSettings), no key, the two window callbacks, the popup
        // body and the anchored content.
        Balloon(
            modifier,
            balloonSettings,
            null,
            { _ ->
                balloon.value?.let {
                    // Ignores the window passed in and uses the stored one, so if the storing
                    // callback has not run yet, onBalloon is skipped for this call.
                    onBalloon(it)
                }
            },
            {
                // Saves the library's window so the other callback can hand it to onBalloon.
                balloon.value = it
            },
            {
                // showCloseButton is passed as showBalloon, which only gates the close icon;
                // showing the balloon itself is left to onBalloon.
                OnboardingWindow(
                    state = state,
                    onNext = callbacks.onNextButtonClicked,
                    onBack = callbacks.onBackButtonClicked,
                    onClose = callbacks.onCloseClicked,
                    showBalloon = showCloseButton,
                    content = additionalContent
                )
            }
        ) { _ ->
            if (anim != null) {
                // Modifier.scale is a draw-time transform, so the content grows or shrinks
                // visually without changing the anchor's measured size.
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
        // Drops the stored window when the step goes away, so a later step cannot pass the old
        // window to onBalloon before its own Balloon stores a new one.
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
 * Lays out the popup body. Each optional part appears only when its config in state is non-null,
 * so a minimal step shows just the title, divider and description.
 */
@Composable
private fun OnboardingWindow(
    state: OnboardingContainerState,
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
                    horizontal = AppDimens.space16,
                    vertical = AppDimens.space12
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width left after the close icon, which keeps the
            // icon at the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = localizedStringResource(value = state.titleResId),
                color = DriverTheme.colors.textOnMain,
                style = DriverTheme.typography.titleStyle
            )
            if (showBalloon) {
                // The touch and ripple area is the 24 dp icon itself. Its tint falls back to the
                // title text color when the step gives no closeIconColor.
                Icon(
                    modifier = Modifier
                        .size(AppDimens.space24)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = onClose
                        ),
                    painter = painterResource(Drawables.icClose),
                    contentDescription = null,
                    tint = state.closeIconColor ?: DriverTheme.colors.textOnMain
                )
            }
        }
        Divider(color = DriverTheme.colors.backgroundNavBar, thickness = state.dividerHeight)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = AppDimens.space16
                )
        ) {
            // The 48 dp bottom padding equals the button height, reserving the strip where
            // BackButton and NextButton are aligned so they do not overlap the text above.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = AppDimens.space12,
                        bottom = AppDimens.space48
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Description(state.descriptionConfig)
                content?.invoke()
                // The spacer comes only with the stepper, so steps without progress end right
                // after the description or extra content.
                state.currentProgressConfig?.let {
                    Spacer(modifier = Modifier.height(AppDimens.space16))
                    CurrentProgressStepper(it.stepsCount, it.currentStep)
                }
            }
            // Both buttons are children of the Box, not the Column, which is what lets them align
            // to the Box's bottom corners.
            state.backButtonConfig?.let {
                BackButton(it, onBack)
            }
            state.nextButtonConfig?.let {
                NextButton(it, onNext)
            }
        }
    }
}

@Composable
private fun Description(state: OnboardingContainerState.DescriptionConfig) {
    // Precedence is a ready AnnotatedString first, then the resource id, else empty text. The
    // color falls back to the card text color.
    Text(
        text = state.description
            ?: AnnotatedString(state.descriptionResId?.let { localizedStringResource(value = it) } ?: ""),
        color = state.textColor ?: DriverTheme.colors.textOnCard,
        fontSize = state.textSize,
        lineHeight = state.textLineHeight
    )
}

@Composable
private fun BoxScope.NextButton(state: OnboardingContainerState.NextButtonConfig, onClick: () -> Unit) {
    // clickable follows the 4 dp end padding, so that padding lies outside the touch and ripple
    // area. wrapContentHeight then centers the text within the 48 dp height. Unlike BackButton,
    // the color is fixed green and not read from the config.
    Text(
        modifier = Modifier
            .height(AppDimens.space48)
            .align(Alignment.BottomEnd)
            .padding(
                end = AppDimens.space4
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .wrapContentHeight(Alignment.CenterVertically),
        text = localizedStringResource(value = state.textResId),
        color = AppColors.green,
        fontSize = state.textSize,
        style = DriverTheme.typography.bodyStyle
    )
}

@Composable
private fun BoxScope.BackButton(state: OnboardingContainerState.BackButtonConfig, onClick: () -> Unit) {
    // Mirrors NextButton at the bottom-start corner, with its color taken from the config.
    Text(
        modifier = Modifier
            .height(AppDimens.space48)
            .align(Alignment.BottomStart)
            .padding(
                start = AppDimens.space4
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .wrapContentHeight(Alignment.CenterVertically),
        text = localizedStringResource(
            value = state.textResId
        ),
        color = state.textColor,
        fontSize = state.textSize,
        style = DriverTheme.typography.bodyStyle
    )
}

@Composable
private fun CurrentProgressStepper(allSteps: Int, currentIdx: Int) {
    // Counts are 1-based: with allSteps 4 and currentIdx 2, segments 1 and 2 are green and
    // segments 3 and 4 use the nav bar color. If allSteps is 0 or less, nothing is drawn, and if
    // currentIdx is 0, no segment is highlighted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // steps up to the current one are highlighted
        for (i in 1..allSteps) {
            // Equal weights split the width evenly. Padding before background leaves a 4 dp gap on
            // each side of a segment, 8 dp between neighbors.
            Box(
                modifier = Modifier
                    .height(AppDimens.space4)
                    .weight(1f)
                    .padding(
                        horizontal = AppDimens.space4
                    )
                    .background(
                        color = if (i <= currentIdx) {
                            AppColors.green
                        } else {
                            DriverTheme.colors.backgroundNavBar
                        }, shape = RoundedCornerShape(AppDimens.space2)
                    )
            )
        }
    }
}
