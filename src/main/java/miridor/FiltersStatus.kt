/*
 * Reports whether the dispatcher state says running, reading it fresh on every call.
 */
package miridor

import app.driver2.DriverApi.DispatcherStateApi

class FiltersStatus(private val filtersSection: DispatcherStateApi) {
    fun isEnabled(): Boolean {
        val miriDorState = filtersSection.getState()
        return miriDorState.isRunning
    }
}
