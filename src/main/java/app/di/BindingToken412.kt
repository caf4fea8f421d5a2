/*
 * Subclassing TypeReference records LocationReportingUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.LocationReportingUseCase
import gh.TypeReference

class BindingToken412 : TypeReference<LocationReportingUseCase>()
