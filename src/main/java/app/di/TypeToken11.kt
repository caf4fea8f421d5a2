/*
 * Subclasses o_2 with PhoneLoginUseCase as its type argument; no body.
 */
package app.di

import gh.o_2
import usecases.PhoneLoginUseCase

class TypeToken11 : o_2<PhoneLoginUseCase>()
