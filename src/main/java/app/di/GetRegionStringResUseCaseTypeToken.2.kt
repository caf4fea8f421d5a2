/*
 * Empty o_2 subclass whose only content is its GetRegionStringResUseCase type argument.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.o_2

class GetRegionStringResUseCaseTypeToken : o_2<GetRegionStringResUseCase>()
