/*
 * Type argument is GetActiveOrdersUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

public class GetActiveOrdersUseCaseToken : o_2<GetActiveOrdersUseCase>()
