/*
 * Subclass of o_2 parameterized with String; it adds no members.
 */
package app.system.services

import gh.o_2

class TvInputStringTypeToken : o_2<String>()
