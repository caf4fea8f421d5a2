/*
 * Same TypeReference subclass over DeviceInfoProvider as ServiceToken, under another name.
 */
package app.di

import gh.TypeReference
import app.platform.DeviceInfoProvider

class ServiceToken2 : TypeReference<DeviceInfoProvider>()
