/*
 * Token over DriverApi.DriverProfileState, the type its Second and Third variants also carry.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateToken : o_2<DriverApi.DriverProfileState>()
