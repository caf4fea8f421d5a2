/*
 * Subclassing TypeReference records DriverDisabilityTypeUseCase, the same argument as
 * BindingToken162.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.TypeReference

class BindingToken192 : TypeReference<DriverDisabilityTypeUseCase>()
