/*
 * Empty subclass of o_2 with type argument DriverApi.ChangeOrderRequestApi2.
 */
package app.di

import app.driver2.DriverApi.ChangeOrderRequestApi2
import gh.o_2

class AcceptChangeOrderRequestApiToken : o_2<ChangeOrderRequestApi2>()
