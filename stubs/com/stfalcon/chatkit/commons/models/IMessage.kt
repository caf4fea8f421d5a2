// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the message and user models
// that the chat list shows. Written from the app's chat models.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IUser {
    val id: String
    val avatarUrl: String?
}

interface IMessage {
    val user: IUser
    val text: String?
    val createdAt: Date
}
