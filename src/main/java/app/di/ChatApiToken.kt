/*
 * Subclasses TypeReference with ChatApi as its type argument; no members.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ChatApi
import app.driver2.DriverApi
import gh.TypeReference

class ChatApiToken : TypeReference<ChatApi>()
