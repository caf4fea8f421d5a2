/*
 * Subclasses o_2 with GetLegalInfoUseCase, the same type TransferTypeKey carries.
 */
package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import gh.o_2

internal class LegalInfoTypeKey : o_2<GetLegalInfoUseCase>()
