/*
 * Empty subclass of o_2 with type argument AppSections.DeviceTokenApi.
 */
package app.di

import sections.AppSections
import gh.o_2

class AppDeviceTokenRepositoryTypeKey : o_2<AppSections.DeviceTokenApi>()
