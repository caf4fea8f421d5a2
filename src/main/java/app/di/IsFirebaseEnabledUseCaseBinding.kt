/*
 * Builds a new IsFirebaseEnabledUseCase per invoke from one scope lookup made with
 * FirebaseCaseTypeToken and FirebaseCase.
 */
package app.di

import app.usecase2.IsFirebaseEnabledUseCase
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

class IsFirebaseEnabledUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return IsFirebaseEnabledUseCase(
            scope.c().d(d_2(r_2.d(FirebaseCaseTypeToken().a()), FirebaseCase::class.java), null)
        )
    }
}
