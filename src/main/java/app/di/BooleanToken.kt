/*
 * Declares a TypeReference subclass fixed to Boolean, naming that type for lookups.
 */
package app.di

import gh.TypeReference

class BooleanToken : TypeReference<Boolean>()
