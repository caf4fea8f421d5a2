/*
 * Subclasses o_2 with AuthRepository as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import session.AuthRepository

internal class SettingsTypeKey : o_2<AuthRepository>()
