/*
 * Narrows the driver's current onboarding to the three kinds shown on the main screen and turns
 * each emitted value into one of four fixed screen objects. Observers therefore get a stream where
 * null and each allowed type map to a distinct screen.
 */
package app.onboarding3

import app.domain.OnboardingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCurrentMainScreenOnboardingUseCase(
    private val observeCurrentDriverOnboardingUseCase: ObserveCurrentDriverOnboardingUseCase
) {

    fun execute(): Flow<OnboardingScreen> {
        // The when below has no else branch, so it compiles only while these values together with
        // null cover every OnboardingType.
        val types = setOf(
            OnboardingType.MAIN,
            OnboardingType.DEMO,
            OnboardingType.PHOTOCONTROL
        )
        return observeCurrentDriverOnboardingUseCase
            .execute(types)
            .map { onboarding ->
                when (onboarding?.type) {
                    // No current onboarding among the requested types arrives as null and becomes
                    // NoneScreen.
                    null -> OnboardingScreen.NoneScreen
                    OnboardingType.MAIN -> OnboardingScreen.MainScreen
                    OnboardingType.DEMO -> OnboardingScreen.DemoScreen
                    OnboardingType.PHOTOCONTROL -> OnboardingScreen.PhotoControlScreen
                }
            }
    }

    /**
     * Each object overrides toString with a short name, for example MainScreen prints as "Main".
     */
    sealed interface OnboardingScreen {

        data object NoneScreen: OnboardingScreen {
            override fun toString(): String = "None"
        }

        data object MainScreen: OnboardingScreen {
            override fun toString(): String = "Main"
        }

        data object DemoScreen: OnboardingScreen {
            override fun toString(): String = "Demo"
        }

        data object PhotoControlScreen: OnboardingScreen {
            override fun toString(): String = "PhotoControl"
        }
    }
}
