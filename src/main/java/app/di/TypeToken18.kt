/*
 * Subclasses o_2 with GetAdditionalPaymentsInfoUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.GetAdditionalPaymentsInfoUseCase
import gh.o_2

class TypeToken18 : o_2<GetAdditionalPaymentsInfoUseCase>()
