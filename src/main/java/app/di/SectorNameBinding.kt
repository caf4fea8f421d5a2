/*
 * Fixes o_2's type argument to GetSectorNameUseCase; no members are declared.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

class SectorNameBinding : o_2<GetSectorNameUseCase>()
