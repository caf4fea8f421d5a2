/*
 * Empty o_2 subclass over app.platform.DeviceInfoProvider, fully qualified.
 */
package app.di

import gh.o_2

class DeviceInfoType : o_2<app.platform.DeviceInfoProvider>()
