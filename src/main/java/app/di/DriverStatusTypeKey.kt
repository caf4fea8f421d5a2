/*
 * Subclasses o_2 with ScreenView; PhoneNumberProviderFactory keys brarotroProvider with it.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

internal class DriverStatusTypeKey : o_2<ScreenView>()
