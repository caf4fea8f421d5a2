package di

import app.courier.contacts.GetCourierContactsUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing captures GetCourierContactsUseCase as a full generic type token.
 */
class GetCourierContactsUseCaseToken : TypeReference<GetCourierContactsUseCase>()
