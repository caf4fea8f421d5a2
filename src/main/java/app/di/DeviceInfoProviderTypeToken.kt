/*
 * Captures DeviceInfoProvider for type keys; the numbered variants capture it too.
 */
package app.di

import app.platform.DeviceInfoProvider
import typetokens.TypeCapture

internal class DeviceInfoProviderTypeToken : TypeCapture<DeviceInfoProvider>()
