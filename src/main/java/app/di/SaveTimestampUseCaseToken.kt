/*
 * Empty o_2 subclass with SaveTimestampUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.SaveTimestampUseCase
import gh.o_2

class SaveTimestampUseCaseToken : o_2<SaveTimestampUseCase>()
