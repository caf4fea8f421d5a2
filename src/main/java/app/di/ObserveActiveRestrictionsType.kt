/*
 * Subclasses o_2 with the fully qualified ObserveActiveRestrictionsUseCase as type argument.
 */
package app.di

import gh.o_2

class ObserveActiveRestrictionsType : o_2<app.usecase2.ObserveActiveRestrictionsUseCase>()
