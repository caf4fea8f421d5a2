/*
 * Subclasses o_2 over PhoneLoginUseCase, separate from PhoneLoginTypeKey.
 */
package app.di

import usecases.PhoneLoginUseCase
import gh.o_2

class PhoneLoginUseCaseToken : o_2<PhoneLoginUseCase>()
