/*
 * Extends o_2 with DeviceInfoProvider as a concrete argument kept in its superclass signature.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class PiATypeToken : o_2<DeviceInfoProvider>()
