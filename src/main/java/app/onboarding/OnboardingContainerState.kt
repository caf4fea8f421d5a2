/*
 * Describes one onboarding step: a title resource, a description, optional next and back buttons,
 * a close icon color, a divider height, step progress and an animation. Each nested config groups
 * the text resource, size and color for one element, and every field other than the title has a
 * default.
 */
package app.onboarding

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme4.AppColors
import app.theme4.AppDimens
import courier.main.animation.AnimationType

data class OnboardingContainerState(
    @StringRes val titleResId: Int,
    val descriptionConfig: DescriptionConfig = DescriptionConfig(),
    val nextButtonConfig: NextButtonConfig? = null,
    val backButtonConfig: BackButtonConfig? = null,
    val closeIconColor: Color? = null,
    val dividerHeight: Dp = AppDimens.space1Alt,
    val currentProgressConfig: CurrentProgressConfig? = null,
    val animationState: OnboardingAnimationState? = null,
) {
    data class NextButtonConfig(
        @StringRes val textResId: Int,
        val textSize: TextUnit = AppDimens.textSize14,
    )

    /**
     * The text can come from a string resource or from a styled annotated string, and both are
     * optional. The line height defaults to unspecified.
     */
    data class DescriptionConfig(
        @StringRes val descriptionResId: Int? = null,
        val description: AnnotatedString? = null,
        val textSize: TextUnit = AppDimens.textSize14,
        val textColor: Color? = null,
        val textLineHeight: TextUnit = TextUnit.Unspecified,
    )

    data class BackButtonConfig(
        @StringRes val textResId: Int,
        val textColor: Color = AppColors.redLight,
        val textSize: TextUnit = AppDimens.textSize14,
    )

    /**
     * Holds the current step and the total count as plain Ints, with no check that the step lies
     * within the count.
     */
    data class CurrentProgressConfig(
        val currentStep: Int,
        val stepsCount: Int,
    )

    /**
     * Pairs a label string with the animation type to play for this step.
     */
    data class OnboardingAnimationState(
        val label: String,
        val type: AnimationType,
    )
}
