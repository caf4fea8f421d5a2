/*
 * Exposes the route prolongation flag from FirebaseCase, re-read on every access.
 */
package app.usecase2

import firebase.FirebaseCase

class IsFirebaseEnabledUseCase(
    private val firebaseCase: FirebaseCase
) {
    val isEnabled: Boolean get() = firebaseCase.isRouteProlongationEnabled
}
