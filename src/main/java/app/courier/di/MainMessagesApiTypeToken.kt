/*
 * An empty subclass of o_2, with MessagesApi as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi.MessagesApi
import gh.o_2

class MainMessagesApiTypeToken : o_2<MessagesApi>()
