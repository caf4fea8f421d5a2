/*
 * Fixes GetCourierNavigatorsUseCase, passed sixth to the settings view model.
 */
package app.courier.di

import courier.navigator.GetCourierNavigatorsUseCase
import gh.TypeReference

class SettingsTokenF : TypeReference<GetCourierNavigatorsUseCase>()
