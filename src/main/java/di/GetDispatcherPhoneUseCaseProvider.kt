/*
 * Provides app.usecase.contacts.GetDispatcherPhoneUseCase as a (j) -> GetDispatcherPhoneUseCase
 * function. invoke resolves DriverApi.ContactResourcesApi through a key built from an anonymous
 * o_2 subclass and its raw Class, then constructs the use case with it.
 */
package di

import app.driver2.DriverApi
import app.usecase.contacts.GetDispatcherPhoneUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class GetDispatcherPhoneUseCaseProvider : (j) -> GetDispatcherPhoneUseCase {
    override fun invoke(scope: j): GetDispatcherPhoneUseCase {
        val container = scope.c()
        val contactResourcesApiKey = d_2(
            r_2.d(object : o_2<DriverApi.ContactResourcesApi>() {}.a()),
            DriverApi.ContactResourcesApi::class.java
        )
        val contactResourcesApi: DriverApi.ContactResourcesApi = container.d(contactResourcesApiKey, null)
        return GetDispatcherPhoneUseCase(contactResourcesApi)
    }
}
