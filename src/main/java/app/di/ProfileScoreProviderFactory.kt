/*
 * Builds a ProfileScore from one ProfileApi value that it gets through scope.c().d.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import app.profile.ProfileScore
import eh.j
import gh.d_2
import gh.r_2

class ProfileScoreProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Every call creates a new ProfileScoreProfileApiToken and a new ProfileScore.
        return ProfileScore(scope.c().d(
            d_2(
                r_2.d(ProfileScoreProfileApiToken().a()),
                ProfileApi::class.java
            ), null
        ))
    }
}
