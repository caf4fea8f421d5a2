/*
 * Subclasses o_2 so that GetDriverRestrictionsUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase
import gh.o_2

class V0TypeToken : o_2<GetDriverRestrictionsUseCase>()
