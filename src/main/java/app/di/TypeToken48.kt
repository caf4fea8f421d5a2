/*
 * Subclasses o_2 with GetSectorNameUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

class TypeToken48 : o_2<GetSectorNameUseCase>()
