/*
 * Serves courier contact resources and care phone lists from an in-memory cache. It fetches from
 * the API service when a cache field is null or a forced update is requested. The loaders map each
 * response, store it on success, and rethrow failures through the error mapper. refreshData clears
 * both fields so the next call loads again.
 */
package courier

import app.driver2.DriverApi
import contacts.ContactsMapper
import app.datasource.HostDependencies
import kotlinx.coroutines.CoroutineDispatcher
import courier.contacts.CourierContactResources
import app.contacts3.PhoneList
import order.repository.BaseRepository
import app.resources.mapper.ResourcesMapper

class CourierContactsSection(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider,
), DriverApi.CourierCareApi {

    /**
     * Null means the value was never loaded or was cleared by refreshData. Only a successful load
     * sets it.
     */
    private var careContacts: PhoneList? = null
    private var contactResources: CourierContactResources? = null

    override suspend fun refreshData() {
        careContacts = null
        contactResources = null
    }

    /**
     * A forced update skips the cache even when it is filled. If that load fails, the previous
     * cached value stays, because the cache is written only on success.
     */
    override suspend fun getContactResources(isForciblyUpdate: Boolean): CourierContactResources =
        if (isForciblyUpdate) {
            getContactResources()
        } else {
            contactResources ?: getContactResources()
        }

    override suspend fun getCareContacts(isForciblyUpdate: Boolean): PhoneList =
        if (isForciblyUpdate) getCourierCareContacts() else careContacts ?: getCourierCareContacts()

    // Loads the resources and caches them on success; failures are rethrown as mapped errors
    private suspend fun getContactResources(): CourierContactResources = runCatching {
        ResourcesMapper().map(getApiService().getCourierResources())
    }.onSuccess { contactResources = it }
        .onFailure { throw getErrorMapper().map(it) }
        .getOrThrow()

    /**
     * The cache is set in onSuccess before getOrThrow returns the value. onFailure throws the
     * mapped error, so the raw error never escapes.
     */
    private suspend fun getCourierCareContacts(): PhoneList = runCatching {
        ContactsMapper().mapDriverCareContacts(getApiService().getDriverCareContacts())
    }.onSuccess { careContacts = it }
        .onFailure { throw getErrorMapper().map(it) }
        .getOrThrow()
}
