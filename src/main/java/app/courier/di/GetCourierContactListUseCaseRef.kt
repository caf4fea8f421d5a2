/*
 * Type token keeping GetCourierContactListUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.courier.contacts.GetCourierContactListUseCase
import app.di.type.TypeReference

class GetCourierContactListUseCaseRef : TypeReference<GetCourierContactListUseCase>()
