/*
 * A named subclass keeps IsNeedShowTinVerificationBadgeUseCase as its superclass type argument at
 * runtime.
 */
package app.di

import app.profile.IsNeedShowTinVerificationBadgeUseCase
import gh.o_2

class TinVerificationBadgeTypeToken : o_2<IsNeedShowTinVerificationBadgeUseCase>()
