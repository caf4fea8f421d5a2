/*
 * Subclasses o_2 over PasskeyAvailability, declaring no members of its own.
 */
package app.di

import passkey.PasskeyAvailability
import gh.o_2

class OrTypeToken15 : o_2<PasskeyAvailability>()
