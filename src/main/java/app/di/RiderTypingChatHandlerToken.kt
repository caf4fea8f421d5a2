/*
 * Typed to RiderTypingChatHandler; ApiServicesModule resolves riderTypingChatHandler with it.
 */
package app.di

import app.tcp5.RiderTypingChatHandler
import gh.TypeReference

class RiderTypingChatHandlerToken : TypeReference<RiderTypingChatHandler>()
