/*
 * Subclasses TypeReference with DeviceInfoProvider, matching DeviceInfoProviderAltToken's type
 * argument.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.TypeReference

class DeviceInfoProviderToken : TypeReference<DeviceInfoProvider>()
