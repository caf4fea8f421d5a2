/*
 * Subclasses o_2 with ObserveChangeOrderRequestsUseCase, fixing that type in the superclass.
 */
package app.di

import app.changeorder.ObserveChangeOrderRequestsUseCase
import gh.o_2

class ChangeOrderRequestsUseCaseTypeToken : o_2<ObserveChangeOrderRequestsUseCase>()
