/*
 * Subclasses o_2 with WhoMeUseCase as its fixed type argument.
 */
package app.di

import usecases.WhoMeUseCase
import gh.o_2

class WhoMeTypeKey : o_2<WhoMeUseCase>()
