/*
 * Lists the user actions a finished-order screen can send. These are the buttons of the
 * demo-finished and skip-demo dialogs, plus onboarding close, back and next. Each case is a
 * singleton data object whose toString returns its own name.
 */
package app.orders.finished

import app.mvi.MviEvent

sealed interface DemoDialogAction: MviEvent {

    data object DemoFinishedDialogOkClick: DemoDialogAction {

        /**
         * The name is written out by hand, so it will not follow a rename of the object and must
         * be updated along with it.
         */
        override fun toString(): String {
            return "DemoFinishedDialogOkClick"
        }
    }

    data object SkipDemoDialogStayClick: DemoDialogAction {

        override fun toString(): String {
            return "SkipDemoDialogStayClick"
        }
    }

    data object SkipDemoDialogSkipClick: DemoDialogAction {

        override fun toString(): String {
            return "SkipDemoDialogSkipClick"
        }
    }

    data object OnboardingCloseClick: DemoDialogAction {
        override fun toString(): String {
            return "OnboardingCloseClick"
        }
    }

    data object OnboardingBackClick: DemoDialogAction {
        override fun toString(): String {
            return "OnboardingBackClick"
        }
    }

    data object OnboardingNextClick: DemoDialogAction {
        override fun toString(): String {
            return "OnboardingNextClick"
        }
    }

}
