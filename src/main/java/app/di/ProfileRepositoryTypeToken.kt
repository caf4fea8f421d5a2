/*
 * Type key capturing DeviceInfoProvider for binding lookup by type.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.TypeReference

class ProfileRepositoryTypeToken : TypeReference<DeviceInfoProvider>()
