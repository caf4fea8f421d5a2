/*
 * Subclasses o_2 with GetDriverRestrictionsUseCase2, as GetDriverRestrictionsUseCase2TypeToken
 * does.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase2
import gh.o_2

class MainGetDriverRestrictionsUseCaseKey : o_2<GetDriverRestrictionsUseCase2>()
