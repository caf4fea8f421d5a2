/*
 * Defines the onboarding steps as a sealed class whose members are data objects, each binding a
 * title and a description string resource. Only HighDemandAreas also supplies an animation state;
 * Menu, Orders and Dispatching leave it null.
 */
package app.main.state

import androidx.annotation.StringRes
import app.analytics.impl.StringResources
import app.onboarding.OnboardingContainerState.OnboardingAnimationState
import courier.main.animation.AnimationType

/**
 * The properties are open, so subclasses may override them; a step that passes no animationState
 * gets null.
 */
sealed class OnboardingStep(
    @StringRes open val titleResId: Int,
    @StringRes open val descriptionResId: Int,
    open val animationState: OnboardingAnimationState? = null,
) {

    /**
     * Uses a heartbeat animation under a fixed label string.
     */
    data object HighDemandAreas : OnboardingStep(
        titleResId = StringResources.highDemandAreasTitle,
        descriptionResId = StringResources.highDemandAreasDescription,
        animationState = OnboardingAnimationState(
            label = "courier.main_screen.high_demand_fab_animation",
            type = AnimationType.HEARTBEAT,
        ),
    )

    data object Menu : OnboardingStep(
        titleResId = StringResources.menuTitle,
        descriptionResId = StringResources.menuDescription,
    )

    data object Orders : OnboardingStep(
        titleResId = StringResources.ordersTitle,
        descriptionResId = StringResources.ordersDescription,
    )

    data object Dispatching : OnboardingStep(
        titleResId = StringResources.dispatchingTitle,
        descriptionResId = StringResources.dispatchingDescription,
    )
}
