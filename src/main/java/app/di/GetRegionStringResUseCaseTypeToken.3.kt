/*
 * ChainOfOrderSettingsFactory reads its type to look up GetRegionStringResUseCase.
 */
package app.di

import app.region.GetRegionStringResUseCase
import types.TypeReference

class GetRegionStringResUseCaseTypeToken : TypeReference<GetRegionStringResUseCase>()
