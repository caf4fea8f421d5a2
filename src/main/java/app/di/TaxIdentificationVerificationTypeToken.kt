/*
 * Type reference fixing TaxIdentificationVerificationUseCase as its generic argument for lookups.
 */
package app.di

import app.profile.TaxIdentificationVerificationUseCase
import gh.TypeReference

class TaxIdentificationVerificationTypeToken : TypeReference<TaxIdentificationVerificationUseCase>()
