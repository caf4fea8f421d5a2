/*
 * Distinct from RepurchaseCheckProfileStateToken, though both extend
 * o_2<DriverApi.DriverProfileState>.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class DriverConfigFlagProfileStateToken : o_2<DriverApi.DriverProfileState>()
