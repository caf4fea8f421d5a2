/*
 * Concrete TypeReference subclass capturing DevicePlatform as its generic type argument.
 */
package app.di

import app.util.DevicePlatform
import types.TypeReference

class DevicePlatformTypeToken  : TypeReference<DevicePlatform>()
