/*
 * Empty o_2 subclass over PhoneLoginUseCase; all behavior is inherited.
 */
package app.di

import usecases.PhoneLoginUseCase
import gh.o_2

class PhoneLoginTypeKey : o_2<PhoneLoginUseCase>()
