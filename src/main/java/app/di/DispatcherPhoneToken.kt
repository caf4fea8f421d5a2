/*
 * Empty o_2 subclass whose argument is GetDispatcherPhoneUseCase.
 */
package app.di

import app.usecase.contacts.GetDispatcherPhoneUseCase
import gh.o_2

class DispatcherPhoneToken : o_2<GetDispatcherPhoneUseCase>()
