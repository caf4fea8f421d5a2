/*
 * Builds a new IsNeedPrefillRiderRatingUseCase on each invoke from three separate scope lookups;
 * the result is typed Any, so callers must cast it.
 */
package app.di

import app.profile.GetDriverRegionIdUseCase
import app.rider2.IsNeedPrefillRiderRatingUseCase
import app.usecase2.GetProfileValueUseCase
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

class IsNeedPrefillRiderRatingUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Lookups run in argument order, FirebaseCase, then GetProfileValueUseCase, then
        // GetDriverRegionIdUseCase, each with its own token.
        return IsNeedPrefillRiderRatingUseCase(
            scope.c().d(d_2(r_2.d(PrefillRiderRatingFirebaseCaseTypeToken().a()), FirebaseCase::class.java), null),
            scope.c().d(d_2(r_2.d(PrefillRiderRatingProfileValueTypeToken().a()), GetProfileValueUseCase::class.java), null),
            scope.c().d(d_2(r_2.d(GetDriverRegionIdUseCaseTypeToken().a()), GetDriverRegionIdUseCase::class.java), null)
        )
    }
}
