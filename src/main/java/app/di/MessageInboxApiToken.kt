/*
 * Empty o_2 subclass with MessageInboxApi as its type argument and no members.
 */
package app.di

import app.driver2.DriverApi.MessageInboxApi
import gh.o_2

class MessageInboxApiToken : o_2<MessageInboxApi>()
