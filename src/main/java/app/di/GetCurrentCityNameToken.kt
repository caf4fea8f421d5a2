/*
 * Empty o_2 subclass typed to GetCurrentCityNameUseCase; it declares no members.
 */
package app.di

import app.usecase2.GetCurrentCityNameUseCase
import gh.o_2

class GetCurrentCityNameToken : o_2<GetCurrentCityNameUseCase>()
