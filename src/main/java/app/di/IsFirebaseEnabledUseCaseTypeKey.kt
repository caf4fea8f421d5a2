/*
 * Declares an empty o_2 subclass whose type argument is IsFirebaseEnabledUseCase.
 */
package app.di

import app.usecase2.IsFirebaseEnabledUseCase
import gh.o_2

class IsFirebaseEnabledUseCaseTypeKey : o_2<IsFirebaseEnabledUseCase>()
