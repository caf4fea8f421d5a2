/*
 * Third token over DriverApi.DriverProfileState; two other token classes share this type.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateThirdToken : o_2<DriverApi.DriverProfileState>()
