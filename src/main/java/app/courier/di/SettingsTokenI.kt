/*
 * Fixes PasskeyAvailability, passed ninth to the settings view model.
 */
package app.courier.di

import gh.TypeReference
import passkey.PasskeyAvailability

class SettingsTokenI : TypeReference<PasskeyAvailability>()
