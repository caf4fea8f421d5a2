/*
 * Concrete TypeReference subclass binding ContactResourcesApi as the captured type argument.
 */
package app.di

import app.driver2.DriverApi.ContactResourcesApi
import types.TypeReference

class ContactResourcesApiTypeToken  : TypeReference<ContactResourcesApi>()
