/*
 * Subclasses TypeReference with TaxIdentificationVerificationUseCase as type argument; no members.
 */
package app.di

import app.profile.TaxIdentificationVerificationUseCase
import gh.TypeReference

class TaxIdentificationVerificationToken : TypeReference<TaxIdentificationVerificationUseCase>()
