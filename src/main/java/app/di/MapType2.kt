/*
 * Subclasses o_2 with the fully qualified PasskeyAvailability as its argument.
 */
package app.di

import gh.o_2

class MapType2 : o_2<passkey.PasskeyAvailability>()
