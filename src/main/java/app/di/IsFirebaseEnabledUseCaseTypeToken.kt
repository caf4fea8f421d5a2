/*
 * Subclasses o_2 with IsFirebaseEnabledUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase2.IsFirebaseEnabledUseCase
import gh.o_2

class IsFirebaseEnabledUseCaseTypeToken : o_2<IsFirebaseEnabledUseCase>()
