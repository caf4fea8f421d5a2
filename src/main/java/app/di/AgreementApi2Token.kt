/*
 * Subclasses o_2 with type argument DriverApi.AgreementApi2 and nothing more.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class AgreementApi2Token : o_2<DriverApi.AgreementApi2>()
