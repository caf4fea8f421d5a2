/*
 * Bodiless o_2 subclass fixed to GetLegalInfoUseCase.
 */
package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import gh.o_2

internal class GetLegalInfoUseCaseToken : o_2<GetLegalInfoUseCase>()
