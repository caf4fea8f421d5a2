/*
 * Subclasses TypeReference with ContactsApi so the type argument remains readable at runtime.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ContactsApi
import gh.TypeReference

class ContactsApiProvider : TypeReference<ContactsApi>()
