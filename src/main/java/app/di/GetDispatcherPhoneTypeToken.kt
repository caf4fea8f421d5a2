/*
 * Subclasses o_2, fixing its type argument to GetDispatcherPhoneUseCase.
 */
package app.di

import app.usecase.contacts.GetDispatcherPhoneUseCase
import gh.o_2

class GetDispatcherPhoneTypeToken : o_2<GetDispatcherPhoneUseCase>()
