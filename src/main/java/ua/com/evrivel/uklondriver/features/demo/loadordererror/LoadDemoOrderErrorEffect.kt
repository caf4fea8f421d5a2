/*
 * One-off effects from the error screen's view model: the activity opens demo onboarding or
 * finishes itself.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import app.mvi.MviEvent

sealed interface LoadDemoOrderErrorEffect : MviEvent {

    data object StartDemoModeEffect : LoadDemoOrderErrorEffect {

        override fun toString() = "StartDemoMode"
    }

    data object FinishEffect : LoadDemoOrderErrorEffect {

        override fun toString() = "Finish"
    }
}
