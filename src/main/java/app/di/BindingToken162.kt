/*
 * Subclassing TypeReference records DriverDisabilityTypeUseCase, the same argument as
 * BindingToken192.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.TypeReference

class BindingToken162 : TypeReference<DriverDisabilityTypeUseCase>()
