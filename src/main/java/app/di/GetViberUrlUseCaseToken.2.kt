/*
 * Type argument is GetViberUrlUseCase; the class itself adds no members.
 */
package app.di

import app.usecase.contacts.GetViberUrlUseCase
import gh.o_2

public class GetViberUrlUseCaseToken : o_2<GetViberUrlUseCase>()
