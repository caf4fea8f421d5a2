/*
 * Subclassing captures CourierSoundsSettingsPresenter as a generic supertype, which the fragment's
 * presenter key reads.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.sounds

import courier.sounds.CourierSoundsSettingsPresenter
import typetokens.TypeReference

class PresenterTypeToken : TypeReference<CourierSoundsSettingsPresenter>()
