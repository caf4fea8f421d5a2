/*
 * Type token keeping ChatSectionHolder readable as a runtime type argument.
 */
package app.courier.di

import app.chat.holder.ChatSectionHolder
import app.di.type.TypeReference

class ChatSectionHolderRef : TypeReference<ChatSectionHolder>()
