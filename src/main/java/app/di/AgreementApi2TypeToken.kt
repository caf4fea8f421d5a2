/*
 * Subclasses o_2 with DriverApi.AgreementApi2, so that type argument survives erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AgreementApi2TypeToken : o_2<DriverApi.AgreementApi2>()
