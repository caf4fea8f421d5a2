/*
 * Empty subclass of o_2 with type argument app.profile.GetDriverRegionIdUseCase.
 */
package app.di

import app.profile.GetDriverRegionIdUseCase
import gh.o_2

class CancelReasonsRegionIdReference : o_2<GetDriverRegionIdUseCase>()
