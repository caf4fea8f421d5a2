/*
 * TypeReference subclass that pins GetCourierContactsUseCase as its type argument for lookups.
 */
package di

import app.courier.contacts.GetCourierContactsUseCase
import gh.TypeReference

class GetCourierContactsUseCaseToken : TypeReference<GetCourierContactsUseCase>()
