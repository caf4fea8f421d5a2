/*
 * Subclasses o_2 with ObserveActiveRestrictionsUseCase fixed as its type argument.
 */
package di

import app.usecase2.ObserveActiveRestrictionsUseCase
import gh.o_2

class ObserveActiveRestrictionsUseCaseTypeToken : o_2<ObserveActiveRestrictionsUseCase>()
