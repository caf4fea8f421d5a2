/*
 * Fixes ObserveActiveRestrictionsUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase2.ObserveActiveRestrictionsUseCase
import gh.o_2

class TypeTokenTm : o_2<ObserveActiveRestrictionsUseCase>()
