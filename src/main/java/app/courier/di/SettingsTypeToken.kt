/*
 * Fixes o_2's type argument to CourierSettingsViewModel, which stays readable past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsViewModel
import gh.o_2

class SettingsTypeToken : o_2<CourierSettingsViewModel>()
