/*
 * Declares an empty o_2 subclass bound to the DriverApi.MessageInboxApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class MessageInboxApiTypeReference : o_2<DriverApi.MessageInboxApi>()
