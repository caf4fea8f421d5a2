/*
 * Fixes o_2's type argument to DevicePlatform; declares no members.
 */
package app.di

import app.util.DevicePlatform
import gh.o_2

class DevicePlatformToken : o_2<DevicePlatform>()
