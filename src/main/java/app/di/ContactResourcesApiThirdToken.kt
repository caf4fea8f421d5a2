/*
 * Token over DriverApi.ContactResourcesApi; GetContactInfoUseCaseFactory passes it for
 * contactsSection.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ContactResourcesApiThirdToken : o_2<DriverApi.ContactResourcesApi>()
