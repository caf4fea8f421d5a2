/*
 * Holds a private DriverApi.ChatApi reference and exposes no members.
 */
package app.chat.holder

import app.driver2.DriverApi

class ChatSectionHolder(
    private val chatSection: DriverApi.ChatApi,
)
