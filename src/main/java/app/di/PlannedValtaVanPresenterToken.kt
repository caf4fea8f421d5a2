package app.di

import commission.planned.PlannedValtaVanPresenter
import gh.TypeReference

/**
 * Names the presenter type built by PlannedValtaVanPresenterFactory; declares no members.
 */
class PlannedValtaVanPresenterToken : TypeReference<PlannedValtaVanPresenter>()
