/*
 * Extends o_2 with LocationReportingUseCase, the type that J3Provider returns, as its concrete
 * argument.
 */
package app.di

import app.usecase2.LocationReportingUseCase
import gh.o_2

class J3TypeToken : o_2<LocationReportingUseCase>()
