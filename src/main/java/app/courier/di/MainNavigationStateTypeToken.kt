/*
 * An empty subclass of o_2, with ChangeAppIconUseCase as its type argument.
 */
package app.courier.di

import appicon.ChangeAppIconUseCase
import gh.o_2

class MainNavigationStateTypeToken : o_2<ChangeAppIconUseCase>()
