/*
 * Subclassing TypeReference fixes CourierSoundsSettingsPresenter as the token's generic superclass
 * argument.
 */
package app.courier.di

import courier.sounds.CourierSoundsSettingsPresenter
import types.TypeReference

class DependencyTokenS: TypeReference<CourierSoundsSettingsPresenter>()
