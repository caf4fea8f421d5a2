package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import org.kodein.type.TypeReference

/**
 * Captures GetLegalInfoUseCase as the key for resolving its binding.
 */
class GetLegalInfoTypeToken : TypeReference<GetLegalInfoUseCase>()
