/*
 * Extends o_2 with IsNeedShowTinVerificationBadgeUseCase as a concrete argument kept in the
 * signature.
 */
package app.di

import app.profile.IsNeedShowTinVerificationBadgeUseCase
import gh.o_2

class QqHTypeToken : o_2<IsNeedShowTinVerificationBadgeUseCase>()
