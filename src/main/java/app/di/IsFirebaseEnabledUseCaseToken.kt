/*
 * Type argument is IsFirebaseEnabledUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.IsFirebaseEnabledUseCase
import gh.o_2

public class IsFirebaseEnabledUseCaseToken : o_2<IsFirebaseEnabledUseCase>()
