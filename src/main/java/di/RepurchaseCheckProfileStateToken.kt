/*
 * Distinct from DriverConfigFlagProfileStateToken, though both extend
 * o_2<DriverApi.DriverProfileState>.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class RepurchaseCheckProfileStateToken : o_2<DriverApi.DriverProfileState>()
