/*
 * An empty subclass of o_2, with OrderAssignmentApi as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi.OrderAssignmentApi
import gh.o_2

class MainOrderActionsApiTypeToken : o_2<OrderAssignmentApi>()
