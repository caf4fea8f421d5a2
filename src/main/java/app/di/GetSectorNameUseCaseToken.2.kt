/*
 * Subclasses o_2 with type argument GetSectorNameUseCase and adds no members.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

public class GetSectorNameUseCaseToken : o_2<GetSectorNameUseCase>()
