/*
 * Empty o_2 subclass; VehicleBlockedFactory uses it for GetContactInfoUseCase.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import gh.o_2

class ContactInfoTypeToken : o_2<GetContactInfoUseCase>()
