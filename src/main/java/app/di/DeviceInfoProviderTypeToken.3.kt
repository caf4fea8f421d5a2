/*
 * Names app.platform.DeviceInfoProvider by its full package as the TypeReference argument.
 */
package app.di

import typetoken.TypeReference

class DeviceInfoProviderTypeToken : TypeReference<app.platform.DeviceInfoProvider>()
