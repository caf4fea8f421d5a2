/*
 * Subclasses o_2 with IsNeedShowTinVerificationBadgeUseCase, kept in the class's generic
 * superclass signature.
 */
package app.di

import app.profile.IsNeedShowTinVerificationBadgeUseCase
import gh.o_2

class TypeTokenCm : o_2<IsNeedShowTinVerificationBadgeUseCase>()
