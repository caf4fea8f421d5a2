package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import app.di.type.TypeReference

/**
 * Dispatcher info token for login, separate from GetMiriDorInfoUseCaseRef.
 */
class CourierLoginDispatcherInfoRef : TypeReference<GetMiriDorInfoUseCase>()
