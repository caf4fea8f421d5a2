/*
 * Empty subclass of o_2 with type argument GetInstalledNavigatorsUseCase.
 */
package app.di

import gh.o_2

class AppConfigType : o_2<navigator.usecase.GetInstalledNavigatorsUseCase>()
