/*
 * Subclasses o_2 with type argument GetActiveOrderUseCase and adds no members.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

public class GetActiveOrderUseCaseToken : o_2<GetActiveOrderUseCase>()
