/*
 * Empty subclass of o_2 with type argument ChainOfOrdersSettingsBottomPresenter.
 */
package app.di

import app.methodselection.ChainOfOrdersSettingsBottomPresenter
import gh.o_2

class ChainOfOrdersFactoryTypeToken : o_2<ChainOfOrdersSettingsBottomPresenter>()
