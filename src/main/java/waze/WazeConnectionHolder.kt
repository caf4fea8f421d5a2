package waze

import hb.b_2

/**
 * Gives the Waze SDK manager that the navigation runs through, so callers can ask whether Waze
 * is connected to the app.
 */
object WazeConnectionHolder {
    fun get(): b_2 = b_2.w()
}
