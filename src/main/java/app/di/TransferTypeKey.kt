/*
 * Subclasses o_2 with GetLegalInfoUseCase, the same type LegalInfoTypeKey carries.
 */
package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

internal class TransferTypeKey : o_2<GetLegalInfoUseCase>()
