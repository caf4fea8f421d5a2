/*
 * Type token for DeviceInfoProvider, the last lookup ProvisionFactoryJ performs.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import types.TypeReference

class DependencyTokenJD: TypeReference<DeviceInfoProvider>()
