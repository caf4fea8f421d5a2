package app.courier.di

import app.courier.contacts.GetMiriDorPhoneUseCase
import app.di.type.TypeReference

/**
 * Subclassing keeps GetMiriDorPhoneUseCase as a runtime-readable type argument.
 */
class GetMiriDorPhoneUseCaseRef : TypeReference<GetMiriDorPhoneUseCase>()
