/*
 * Loads driver-care contacts and contact resources through getApiService() inside perform, maps
 * them with ContactsMapper and caches each result in a field, so later calls skip the request
 * until refreshData clears both caches.
 */
package order.repository

import kotlinx.coroutines.CoroutineDispatcher
import contacts.ContactsMapper
import app.contacts3.ContactResources
import app.contacts3.PhoneList
import app.datasource.HostDependencies
import app.driver2.DriverApi.ContactResourcesApi

class ContactsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), ContactResourcesApi {

    private var driverCareContacts: PhoneList? = null
    private var contactResources: ContactResources? = null

    override suspend fun getDriverCareContacts(): PhoneList {
        // On a cache miss the value is fetched, mapped and stored. If perform throws, nothing is
        // stored, so the next call tries again.
        return driverCareContacts ?: run {
            val contactList = perform { ContactsMapper().mapDriverCareContacts(getApiService().getDriverCareContacts()) }
            driverCareContacts = contactList
            contactList
        }
    }

    override suspend fun refreshData() {
        driverCareContacts = null
        contactResources = null
    }

    override suspend fun getContactResources(isForciblyUpdate: Boolean): ContactResources {
        // isForciblyUpdate = true skips the cache and overwrites it with the fresh result.
        return if (isForciblyUpdate || contactResources == null) {
            perform { ContactsMapper().mapContactsResources(getApiService().getContactsResources()) }
                .also { contactResources = it }
        } else {
            contactResources!!
        }
    }
}
