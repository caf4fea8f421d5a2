/*
 * Reports the current value of the screen-capture-restricted flow, read once per call.
 */
package app.usecase2

import firebase.FirebaseCase

class FirebaseFeatureChecker(private val firebaseCase: FirebaseCase) {
    fun isEnabled(): Boolean = firebaseCase.screenCaptureRestrictedFlow.value
}
