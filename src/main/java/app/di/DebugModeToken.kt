/*
 * Subclass of o_2 over plain Boolean, with no body of its own.
 */
package app.di

import gh.o_2

class DebugModeToken : o_2<Boolean>()
