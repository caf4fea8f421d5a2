/*
 * Captures DeviceInfoProvider as a type argument for building TypeKey instances.
 */
package app.di

import app.platform.DeviceInfoProvider
import typetokens.TypeCapture

internal class DeviceInfoProviderTypeToken3 : TypeCapture<DeviceInfoProvider>()
