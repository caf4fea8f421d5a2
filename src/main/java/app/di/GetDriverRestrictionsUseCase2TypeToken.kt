/*
 * Subclasses o_2, fixing its type argument to GetDriverRestrictionsUseCase2.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase2
import gh.o_2

class GetDriverRestrictionsUseCase2TypeToken : o_2<GetDriverRestrictionsUseCase2>()
