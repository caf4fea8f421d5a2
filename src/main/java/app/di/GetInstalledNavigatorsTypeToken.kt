/*
 * Internal token carrying GetInstalledNavigatorsUseCase from the navigator use-case package.
 */
package app.di

import navigator.usecase.GetInstalledNavigatorsUseCase
import gh.TypeReference

internal class GetInstalledNavigatorsTypeToken : TypeReference<GetInstalledNavigatorsUseCase>()
