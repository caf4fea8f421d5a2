/*
 * Empty o_2 subclass whose type argument is PlannedValtaVanPresenter.
 */
package app.di

import commission.planned.PlannedValtaVanPresenter
import gh.o_2

class PlannedValtaVanFactoryTypeToken : o_2<PlannedValtaVanPresenter>()
