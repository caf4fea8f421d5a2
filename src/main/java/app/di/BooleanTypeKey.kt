/*
 * Subclasses o_2 with Boolean; PhoneNumberProviderFactory keys isInDebugMode with it.
 */
package app.di

import gh.o_2

internal class BooleanTypeKey : o_2<Boolean>()
