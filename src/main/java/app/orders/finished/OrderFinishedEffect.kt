/*
 * One-shot effects a finished-order view model can emit: start navigator onboarding, close the
 * screen, or go to the main screen. Each toString returns the object's name, written out by hand.
 */
package app.orders.finished

import app.mvi.MviEvent

sealed interface OrderFinishedEffect : MviEvent {

    data object StartNavigatorOnboarding: OrderFinishedEffect {
        override fun toString(): String {
            return "StartNavigatorOnboarding"
        }
    }

    data object Close: OrderFinishedEffect {

        override fun toString(): String {
            return "Close"
        }
    }


    data object NavigateToMainScreen: OrderFinishedEffect {

        override fun toString(): String {
            return "NavigateToMainScreen"
        }
    }

}
