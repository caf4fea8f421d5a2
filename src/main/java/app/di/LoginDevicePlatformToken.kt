/*
 * Subclasses o_2, fixing its type argument to DevicePlatform.
 */
package app.di

import app.util.DevicePlatform
import gh.o_2

class LoginDevicePlatformToken : o_2<DevicePlatform>()
