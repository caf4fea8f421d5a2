/*
 * Subclasses o_2 with GetDriverRegionIdUseCase fixed as its type argument.
 */
package app.di

import app.profile.GetDriverRegionIdUseCase
import gh.o_2

class GetDriverRegionIdUseCaseTypeToken : o_2<GetDriverRegionIdUseCase>()
