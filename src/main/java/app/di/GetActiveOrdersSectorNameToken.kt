/*
 * Subclasses o_2, fixing its type argument to GetSectorNameUseCase.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

class GetActiveOrdersSectorNameToken : o_2<GetSectorNameUseCase>()
