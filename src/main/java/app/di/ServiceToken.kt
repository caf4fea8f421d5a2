/*
 * Declares a TypeReference subclass whose type argument is DeviceInfoProvider.
 */
package app.di

import gh.TypeReference
import app.platform.DeviceInfoProvider

class ServiceToken : TypeReference<DeviceInfoProvider>()
