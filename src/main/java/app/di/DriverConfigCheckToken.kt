/*
 * Fixes o_2's type argument to DriverConfigCheck; declares no members.
 */
package app.di

import app.order.usecase.DriverConfigCheck
import gh.o_2

class DriverConfigCheckToken : o_2<DriverConfigCheck>()
