/*
 * Declares an empty o_2 subclass bound to the IsFirebaseEnabledUseCase type argument.
 */
package app.di

import app.usecase2.IsFirebaseEnabledUseCase
import gh.o_2

class IsFirebaseEnabledUseCaseTypeReference : o_2<IsFirebaseEnabledUseCase>()
