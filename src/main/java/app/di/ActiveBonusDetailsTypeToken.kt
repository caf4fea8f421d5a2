/*
 * Internal empty o_2 subclass over ActiveBonusDetailsPresenter, separate from the factory one.
 */
package app.di

import bonus.details.active.ActiveBonusDetailsPresenter
import gh.o_2

internal class ActiveBonusDetailsTypeToken : o_2<ActiveBonusDetailsPresenter>()
