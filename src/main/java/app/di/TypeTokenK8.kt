/*
 * Names GetDriverClubUseCase through the generic argument of o_2.
 */
package app.di

import app.usecase.contacts.GetDriverClubUseCase
import gh.o_2

class TypeTokenK8 : o_2<GetDriverClubUseCase>()
