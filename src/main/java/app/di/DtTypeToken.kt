/*
 * Extends o_2 with DevicePlatform as a concrete argument kept in its superclass signature.
 */
package app.di

import app.util.DevicePlatform
import gh.o_2

class DtTypeToken : o_2<DevicePlatform>()
