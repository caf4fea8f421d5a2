/*
 * Captures DeviceInfoProvider; MockLocationInterceptorProvider keys its appDataProvider lookup
 * with it.
 */
package app.di

import app.platform.DeviceInfoProvider
import typetokens.TypeCapture

internal class DeviceInfoProviderTypeToken2 : TypeCapture<DeviceInfoProvider>()
