/*
 * Subclass fixes GetRegionStringResUseCase as TypeReference's generic argument past erasure.
 */
package app.di

import app.region.GetRegionStringResUseCase
import types.TypeReference

class GetRegionStringResUseCaseTypeToken  : TypeReference<GetRegionStringResUseCase>()
