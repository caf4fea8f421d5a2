/*
 * Turns a courier's activity value and activity settings into the screen state and its localized
 * text. The activity level decides the score colour, the description text and the description
 * colour. The settings supply the three point rows and the minimum limit used in the texts. A null
 * activity value or null settings gives empty values instead of failing. The onboarding block
 * appears only while the caller reports it has not been shown.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import androidx.annotation.ColorRes
import common.formatWithMinus
import common.formatWithPlus
import app.courier.activity.CourierActivitySettings
import app.courier.activity.getActivityLevel
import app.domain.Priority
import app.courier5.CourierProfileInfo
import app.resources.StringProvider
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources

class ScreenStateFactory(private val resourceProvider: StringProvider) {

    @ColorRes
    private fun levelColor(level: Priority): Int {
        // UNSPECIFIED shares the positive colour with HIGH, so a missing level looks like a good
        // score. Because when is used as an expression here, it must cover every Priority value.
        return when (level) {
            Priority.UNSPECIFIED,
            Priority.HIGH ->
                ColorRes2.positive
            Priority.NORMAL ->
                ColorRes2.neutral
            Priority.LOW,
            Priority.CRITICAL ->
                ColorRes2.negative
        }
    }

    private fun levelText(level: Priority, minLimit: Int?): String {
        return when (level) {
            Priority.UNSPECIFIED,
            Priority.HIGH ->
                resourceProvider.getString(StringResources.activityLevelHighDescription)
            Priority.NORMAL ->
                resourceProvider.getString(StringResources.activityLevelNormalDescription)
            // Only the LOW text is formatted with the minimum limit, and a null limit shows as 0.
            Priority.LOW ->
                resourceProvider.getFormattedString(StringResources.activityLevelLowDescription, minLimit ?: 0)
            Priority.CRITICAL ->
                resourceProvider.getString(StringResources.activityLevelCriticalDescription)
        }
    }

    private fun onboardingState(
        isOnboardingShown: Boolean,
        minLimit: Int?
    ): ScreenState.Onboarding.Activities? {
        // Onboarding is returned only while it has not been shown yet. A missing limit is shown as
        // "?" rather than 0, unlike the LOW text.
        return if (isOnboardingShown) null else resourceProvider.getFormattedString(
            StringResources.activitiesOnboardingDescription,
            minLimit ?: "?"
        ).run {
            ScreenState.Onboarding.Activities(this)
        }
    }

    /**
     * Used on its own for the failure case, since createState never fills errorState.
     */
    fun errorState(): ScreenState.ErrorState {
        return ScreenState.ErrorState(
            resourceProvider.getString(StringResources.errorTitle),
            resourceProvider.getString(StringResources.errorDescription)
        )
    }

    fun createState(
        activities: CourierProfileInfo.Activities?,
        settings: CourierActivitySettings?,
        isOnboardingShown: Boolean
    ): ScreenState {
        // With null settings the level is UNSPECIFIED, which shows the high-level text and the
        // positive colour.
        val level = settings?.getActivityLevel(activities) ?: Priority.UNSPECIFIED
        // For example, an activity value of 42 and a high gradation max of 100 show "42" and
        // "100", while missing data shows empty strings.
        val scoreState = ScreenState.ScoreState(
            current = activities?.value?.toString() ?: "",
            max = settings?.activityGradation?.high?.max?.toString() ?: "",
            description = levelText(level, settings?.minLimit),
            colorRes = levelColor(level),
            descriptionColorRes = if (level == Priority.CRITICAL) ColorRes2.negative else ColorRes2.textSecondary
        )
        // There are always three rows in a fixed order. The completion row is shown with a plus
        // sign and the rejection and cancellation rows with a minus sign. Titles still show when
        // settings are null, but the values are then empty.
        val gradations = listOf(
            ScreenState.GradationState(
                title = resourceProvider.getString(StringResources.pointsForCompletionTitle),
                value = settings?.pointsForCompletion?.formatWithPlus() ?: "",
                colorRes = ColorRes2.positive
            ),
            ScreenState.GradationState(
                title = resourceProvider.getString(StringResources.pointsForRejectionTitle),
                value = settings?.pointsForRejection?.formatWithMinus() ?: "",
                colorRes = ColorRes2.negative
            ),
            ScreenState.GradationState(
                title = resourceProvider.getString(StringResources.pointsForCancellationTitle),
                value = settings?.pointsForCancellation?.formatWithMinus() ?: "",
                colorRes = ColorRes2.negative
            )
        )

        val onboarding = onboardingState(
            isOnboardingShown,
            settings?.minLimit
        )

        // Progress and errorState keep their defaults, so this state never shows the loader or the
        // error.
        return ScreenState(
            scoreState = scoreState,
            gradations = gradations,
            onboarding = onboarding
        )
    }
}
