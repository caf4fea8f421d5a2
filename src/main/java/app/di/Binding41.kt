/*
 * Empty subclass of o_2 with type argument app.util.DevicePlatform.
 */
package app.di

import app.util.DevicePlatform
import gh.o_2

class Binding41 : o_2<DevicePlatform>()
