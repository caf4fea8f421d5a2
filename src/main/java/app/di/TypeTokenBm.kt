/*
 * Declares an o_2 subclass whose type argument is TaxIdentificationVerificationUseCase.
 */
package app.di

import app.profile.TaxIdentificationVerificationUseCase
import gh.o_2

class TypeTokenBm : o_2<TaxIdentificationVerificationUseCase>()
