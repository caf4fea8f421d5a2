/*
 * Fixes GetDispatcherPhoneUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase.contacts.GetDispatcherPhoneUseCase
import gh.o_2

class ProviderTokenAe : o_2<GetDispatcherPhoneUseCase>()
