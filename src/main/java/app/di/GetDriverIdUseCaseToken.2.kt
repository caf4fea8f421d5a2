/*
 * Subclasses o_2 with type argument GetDriverIdUseCase and adds no members.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

public class GetDriverIdUseCaseToken : o_2<GetDriverIdUseCase>()
