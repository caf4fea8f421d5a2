/*
 * Subclasses o_2 with type argument GetAppVersionUseCase and adds no members.
 */
package app.di

import app.usecase2.GetAppVersionUseCase
import gh.o_2

public class GetAppVersionUseCaseToken : o_2<GetAppVersionUseCase>()
