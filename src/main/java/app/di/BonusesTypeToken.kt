/*
 * Internal empty o_2 subclass over BonusesPresenter, separate from the factory one.
 */
package app.di

import bonuses.BonusesPresenter
import gh.o_2

internal class BonusesTypeToken : o_2<BonusesPresenter>()
