/*
 * Internal empty o_2 subclass over BonusesPresenter, module-visible only.
 */
package app.di

import bonuses.BonusesPresenter
import gh.o_2

internal class BonusesFactoryTypeToken : o_2<BonusesPresenter>()
