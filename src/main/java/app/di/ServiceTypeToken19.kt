/*
 * Records GetDriverAgreementUseCase in the superclass signature, which erasure would otherwise
 * drop.
 */
package app.di

import app.agreement4.GetDriverAgreementUseCase
import types.TypeReference

class ServiceTypeToken19 : TypeReference<GetDriverAgreementUseCase>()
