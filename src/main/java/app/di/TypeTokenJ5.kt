/*
 * Records ChainOfOrdersSettingsBottomPresenter as the generic argument of its o_2 superclass.
 */
package app.di

import app.methodselection.ChainOfOrdersSettingsBottomPresenter
import gh.o_2

class TypeTokenJ5 : o_2<ChainOfOrdersSettingsBottomPresenter>()
