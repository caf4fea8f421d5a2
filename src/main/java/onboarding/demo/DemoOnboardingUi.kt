/*
 * Wires a demo onboarding flow into the shared onboarding container. The main composable turns an
 * optional navigation destination into a container state and wraps one action callback into next,
 * back and close handlers. It also chooses whether the balloon window is shown aligned to the top
 * or the bottom. The state is built only while local onboarding is activated, so when it is off
 * the container gets a null state. An extra description plate appears only for the offer-type
 * category.
 */
package onboarding.demo

import app.theme4.AppColors
import app.onboarding.defaultBalloonBuilder
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.theme4.AppDimens
import courier.main.animation.toAnnotatedString
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import extensions.fromHtml
import locale.stringResource
import ui.theme.DriverTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ua.com.evrivel.uklondriver.R

@Composable
fun DemoOnboardingContainer(
    modifier: Modifier = Modifier,
    isLocalOnboardingActivated: Boolean,
    navigationDestination: NavigationDestination?,
    onboardingBalloonTopPosition: Boolean = true,
    onboardingActionCallback: (NavigationAction) -> Unit,
    isBalloonVisible: Boolean = false,
    onboardingContent: @Composable () -> Unit
) {
    // When activation is off, the state is null even if a destination is passed. When activation
    // is on and the destination is null, the result is still null, because the extension takes a
    // nullable receiver.
    val bottomBarState = if (isLocalOnboardingActivated) {
        navigationDestination.onboardingState()
    } else {
        null
    }

    // Each handler is remembered with the callback as its key, so it is rebuilt only when a
    // different callback instance arrives. The three handlers differ only in which
    // NavigationAction they forward.
    val onBackAction = remember(onboardingActionCallback) {
        {
            onboardingActionCallback(NavigationAction.BackAction)
        }
    }

    val onNextAction = remember(onboardingActionCallback) {
        {
            onboardingActionCallback(NavigationAction.NextAction)
        }
    }

    val onCloseAction = remember(onboardingActionCallback) {
        {
            onboardingActionCallback(NavigationAction.CloseAction)
        }
    }

    // This callbacks object is created on every recomposition, but the lambdas inside it stay the
    // same remembered instances.
    val balloonCallbacks = OnboardingCallbacks(
        onNextButtonClicked = onNextAction,
        onBackButtonClicked = onBackAction,
        onCloseClicked = onCloseAction
    )

    val balloonBuilder = demoBalloonBuilder(
        isBalloonVisible = isBalloonVisible,
        isBalloonPositionTop = onboardingBalloonTopPosition
    )

    // A missing destination leaves the close button shown. Only a destination whose isCloseEnabled
    // is false hides it.
    val onboardingBalloonClosable = navigationDestination?.isCloseEnabled ?: true

    // The only key is the position flag, so switching between top and bottom produces a new lambda
    // that shows the window at the other edge.
    val balloonState = remember(onboardingBalloonTopPosition) {
        { balloonWindow: BalloonWindow ->
            if (onboardingBalloonTopPosition) {
                balloonWindow.showAlignTop()
            } else {
                balloonWindow.showAlignBottom()
            }
            // An explicit Unit keeps the lambda's type (BalloonWindow) -> Unit whatever the show calls return.
            Unit
        }
    }

    // A null destination gives a null category, and the description then draws nothing.
    val onboardingDescription: @Composable (() -> Unit) = {
        CustomDescriptionContent(navigationDestination?.offerCategory)
    }

    OnboardingContainer(
        modifier = modifier,
        state = bottomBarState,
        balloonBuilder = balloonBuilder,
        callbacks = balloonCallbacks,
        onBalloon = balloonState,
        showCloseButton = onboardingBalloonClosable,
        additionalContent = onboardingDescription,
        content = onboardingContent
    )
}

@Composable
private fun demoBalloonBuilder(
    isBalloonVisible: Boolean,
    isBalloonPositionTop: Boolean
): Balloon.Builder {

    // The balloon takes the legacy card background, which is the same colour the offer plate uses.
    val balloonLayoutColor = DriverTheme.colorsLegacy.backgroundCard

    // The overlay is shown and hidden together with the balloon. The position is applied when the
    // balloon window is shown.
    val defaultBuilder = defaultBalloonBuilder(
        0,
        0f,
        backgroundColor = balloonLayoutColor,
    ).setIsVisibleOverlay(isBalloonVisible)

    return defaultBuilder
}

@Composable
private fun NavigationDestination?.onboardingState(): OnboardingContainerState? {
    val state = this?.let {
        OnboardingContainerState(
            titleResId = it.titleRes,
            descriptionConfig = OnboardingContainerState.DescriptionConfig(
                null,
                description = stringResource(id = it.descriptionRes).fromHtml().toAnnotatedString(),
                textSize = AppDimens.textSize16,
                textColor = DriverTheme.colorsLegacy.textOnMain,
                textLineHeight = AppDimens.textSize24
            ),
            nextButtonConfig = if (it.isEnabled) {
                // The next button's label comes from subtitleRes. When isEnabled is false, no next
                // button config is passed.
                OnboardingContainerState.NextButtonConfig(
                    textResId = it.subtitleRes,
                    textSize = AppDimens.textSize16
                )
            } else {
                null
            },
            backButtonConfig = if (it.isBackEnabled) {
                // The back label is always the shared common back string, whatever the
                // destination.
                OnboardingContainerState.BackButtonConfig(
                    textResId = R.string.common_back,
                    textColor = DriverTheme.colorsLegacy.textOnMain,
                    textSize = AppDimens.textSize16
                )
            } else {
                null
            },
            closeIconColor = DriverTheme.colorsLegacy.textOnCard,
            currentProgressConfig = OnboardingContainerState.CurrentProgressConfig(
                currentStep = it.stepNumber,
                stepsCount = 10
            )
        )
    }
    return state
}

@Composable
private fun CustomDescriptionContent(offerCategory: NavigationDestination.OfferCategory?) {
    // Only OFFER_TYPE draws anything here. Every other category, and null, falls through to Unit.
    when (offerCategory) {
        NavigationDestination.OfferCategory.OFFER_TYPE -> OfferTypeOnboardingPlate()
        else -> Unit
    }
}

@Composable
private fun OfferTypeOnboardingPlate() {
    // The first padding comes before the background, so the rounded card sits 16 in from the
    // start, top and end with no bottom inset. The second padding spaces the content inside the
    // card. Intrinsic minimum height lets the children's fillMaxHeight match the tallest child.
    Row(
        Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(
                start = AppDimens.space16,
                top = AppDimens.space16,
                end = AppDimens.space16
            )
            .background(
                color = DriverTheme.colorsLegacy.backgroundCard,
                shape = RoundedCornerShape(AppDimens.space8)
            )
            .padding(horizontal = AppDimens.space8, vertical = AppDimens.space6)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Icon and label are grouped at the start, with the 6 spacing between them. SpaceBetween
        // pushes the warning to the far end.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.space6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(AppDimens.space16),
                painter = painterResource(id = R.drawable.ic_info_24),
                contentDescription = null,
                tint = AppColors.green
            )
            Text(
                text = stringResource(id = R.string.demo_onboarding_destination_offer_card),
                fontSize = AppDimens.textSize12,
                color = DriverTheme.colorsLegacy.textOnMain,
                maxLines = 1
            )
        }
        // TopStart alignment pins the warning text to the top of the row height, not its centre.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both texts are limited to one line, so long translations are cut off instead of
            // making the plate taller.
            Text(
                text = stringResource(id = R.string.demo_onboarding_offer_destination_preview_warning),
                color = AppColors.green,
                fontSize = AppDimens.textSize12,
                maxLines = 1
            )
        }
    }
}
