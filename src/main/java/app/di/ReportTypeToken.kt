package app.di

import org.kodein.type.TypeReference
import usecases.PhoneLoginUseCase

/**
 * Resolves PhoneLoginUseCase. Only the type argument drives the lookup.
 */
class ReportTypeToken : TypeReference<PhoneLoginUseCase>()
