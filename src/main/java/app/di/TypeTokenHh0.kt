/*
 * Subclasses o_2 with the nested DriverApi.AgreementApi2 type as its argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenHh0 : o_2<DriverApi.AgreementApi2>()
