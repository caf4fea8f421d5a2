package app.di

import app.profile.TaxIdentificationVerificationUseCase
import org.kodein.type.TypeReference

/**
 * superType yields TaxIdentificationVerificationUseCase as the binding key.
 */
class TaxIdentificationVerificationTypeToken : TypeReference<TaxIdentificationVerificationUseCase>()
