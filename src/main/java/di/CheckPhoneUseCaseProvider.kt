/*
 * Provides CheckPhoneUseCase as a (j) -> CheckPhoneUseCase function. invoke makes one keyed d call
 * on the result of scope.c() for DriverApi.ProfileApi and passes that result to the constructor.
 */
package di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import usecases.CheckPhoneUseCase

// DI helper class
class CheckPhoneUseCaseProvider : (j) -> CheckPhoneUseCase {
    override fun invoke(scope: j): CheckPhoneUseCase {
        val container = scope.c()
        val profileApiKey = d_2(
            r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()),
            DriverApi.ProfileApi::class.java
        )
        val profileApi: DriverApi.ProfileApi = container.d(profileApiKey, null)
        return CheckPhoneUseCase(profileApi)
    }
}
