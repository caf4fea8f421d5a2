/*
 * Extends o_2 with GetFleetsUseCase as a concrete argument kept in its superclass signature.
 */
package app.di

import app.usecase2.GetFleetsUseCase
import gh.o_2

class I0TypeToken : o_2<GetFleetsUseCase>()
