/*
 * Fixes o_2's argument to ContactsApi, which ContactsApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ContactsApi
import gh.o_2

class ContactsApiType : o_2<ContactsApi>()
