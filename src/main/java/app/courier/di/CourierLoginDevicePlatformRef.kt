/*
 * DevicePlatform token for the device platform lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.util.DevicePlatform

class CourierLoginDevicePlatformRef : TypeReference<DevicePlatform>()
