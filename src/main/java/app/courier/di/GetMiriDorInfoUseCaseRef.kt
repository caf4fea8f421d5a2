/*
 * GetMiriDorInfoUseCase token, a separate class from the one the login binding uses.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import app.di.type.TypeReference

class GetMiriDorInfoUseCaseRef : TypeReference<GetMiriDorInfoUseCase>()
