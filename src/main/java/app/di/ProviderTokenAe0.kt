/*
 * Fixes DevicePlatform as the type argument of this o_2 subclass.
 */
package app.di

import app.util.DevicePlatform
import gh.o_2

class ProviderTokenAe0 : o_2<DevicePlatform>()
