/*
 * ScreenView token for the screen view lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.ScreenView

class CourierLoginScreenViewRef : TypeReference<ScreenView>()
