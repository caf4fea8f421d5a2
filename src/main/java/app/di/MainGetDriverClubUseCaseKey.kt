/*
 * Subclasses o_2, fixing its type argument to GetDriverClubUseCase.
 */
package app.di

import app.usecase.contacts.GetDriverClubUseCase
import gh.o_2

class MainGetDriverClubUseCaseKey : o_2<GetDriverClubUseCase>()
