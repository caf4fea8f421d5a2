/*
 * Named TypeReference subclass pinning TaxIdentificationVerificationUseCase as its generic
 * argument.
 */
package app.di

import app.profile.TaxIdentificationVerificationUseCase
import types.TypeReference

class TaxIdentificationVerificationUseCaseTypeToken  : TypeReference<TaxIdentificationVerificationUseCase>()
