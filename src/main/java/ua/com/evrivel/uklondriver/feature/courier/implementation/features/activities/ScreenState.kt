/*
 * Holds everything the activity score screen draws, where a null field means that section has
 * nothing to show. ScreenStateFactory.createState fills the score, gradation rows and onboarding,
 * and leaves progress false and errorState null. ScreenStateFactory.errorState builds the error
 * title and description on its own, apart from createState.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mvi.HasProgress
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class ScreenState(
    override val progress: Boolean = false,
    val scoreState: ScoreState? = null,
    val gradations: List<GradationState>? = null,
    val onboarding: Onboarding? = null,
    val errorState: ErrorState? = null
) : HasProgress {

    /**
     * The title and button resource ids are fixed by each subclass, while the description is
     * passed in as text because it is formatted at runtime.
     */
    sealed class Onboarding(
        @StringRes val titleResId: Int,
        @StringRes val buttonResId: Int
    ) {
        abstract val description: String

        data class Activities(override val description: String) : Onboarding(
            StringResources.activitiesOnboardingTitle,
            StringResources.activitiesOnboardingButton
        )
    }

    data class ErrorState(
        val title: String,
        val description: String
    )

    /**
     * The icon defaults to a shared gradation icon, but the tint colour must always be given.
     */
    data class GradationState(
        val title: String,
        val value: String,
        @DrawableRes
        val iconRes: Int = DrawableIds.gradationIcon,
        @ColorRes
        val colorRes: Int
    )

    /**
     * The current and max values are kept as display strings, so they are empty when the source
     * data is missing.
     */
    data class ScoreState(
        val current: String,
        val max: String,
        val description: String,
        @ColorRes
        val colorRes: Int,
        @ColorRes
        val descriptionColorRes: Int
    )
}
