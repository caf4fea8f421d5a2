/*
 * Empty subclass of o_2 with type argument GetRegionStringResUseCase.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.o_2

class ActiveBonusRegionStringResToken : o_2<GetRegionStringResUseCase>()
