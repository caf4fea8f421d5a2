/*
 * Empty subclass of o_2 with type argument Kotlin Boolean.
 */
package app.di

import gh.o_2

class BooleanTypeToken : o_2<Boolean>()
