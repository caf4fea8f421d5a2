/*
 * Subclasses o_2 with GetBalanceUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.GetBalanceUseCase
import gh.o_2

class TypeToken49 : o_2<GetBalanceUseCase>()
