/*
 * Subclasses o_2, fixing its type argument to MessageApi.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.MessageApi
import gh.o_2

class MessageApiTypeToken : o_2<MessageApi>()
