/*
 * Named o_2 subclass that fixes the nested DriverApi.AgreementApi2 as its superclass type
 * argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoC : o_2<DriverApi.AgreementApi2>()
