/*
 * Fixes CalneVoInitialStepUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.payment3.CalneVoInitialStepUseCase
import gh.o_2

class TypeTokenIf : o_2<CalneVoInitialStepUseCase>()
