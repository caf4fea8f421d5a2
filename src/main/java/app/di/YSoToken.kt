/*
 * o_2 subclass typed to GetDriverRestrictionsUseCase2, the type that K0Provider builds.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase2
import gh.o_2

internal class GetDriverRestrictionsUseCase2Token : o_2<GetDriverRestrictionsUseCase2>()
