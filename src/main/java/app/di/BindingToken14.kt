/*
 * Final subclass of o_2 fixing its type argument to GetDriverClubUseCase.
 */
package app.di

import app.usecase.contacts.GetDriverClubUseCase
import gh.o_2

public class BindingToken14 : o_2<GetDriverClubUseCase>()
