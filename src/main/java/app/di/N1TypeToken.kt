/*
 * Subclasses o_2 so that GetWalletsUseCase stays recorded in its generic superclass signature.
 */
package app.di

import app.usecase2.GetWalletsUseCase
import gh.o_2

class N1TypeToken : o_2<GetWalletsUseCase>()
