/*
 * Subclasses o_2 with type argument DeviceInfoProvider and adds no members.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

public class DeviceInfoProviderToken : o_2<DeviceInfoProvider>()
