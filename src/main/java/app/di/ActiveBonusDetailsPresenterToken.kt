/*
 * Subclasses TypeReference with ActiveBonusDetailsPresenter as type argument; declares no members.
 */
package app.di

import bonus.details.active.ActiveBonusDetailsPresenter
import gh.TypeReference

internal class ActiveBonusDetailsPresenterToken : TypeReference<ActiveBonusDetailsPresenter>()
