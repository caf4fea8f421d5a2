/*
 * Keeps GetDriverRegionIdUseCase in the superclass signature, the same as ServiceTypeToken16.
 */
package app.di

import app.profile.GetDriverRegionIdUseCase
import types.TypeReference

class ServiceTypeToken64 : TypeReference<GetDriverRegionIdUseCase>()
