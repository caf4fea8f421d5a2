/*
 * Subclass of o_2 parameterized with String; it declares no members of its own.
 */
package app.system.services

import gh.o_2

class TelecomStringTypeToken : o_2<String>()
