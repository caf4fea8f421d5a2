/*
 * Same TypeReference subclass over Boolean as BooleanToken, under another name.
 */
package app.di

import gh.TypeReference

class BooleanToken2 : TypeReference<Boolean>()
