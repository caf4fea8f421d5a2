/*
 * Fixes o_2's type argument to SubscribeChatMessagesUseCase; adds no members.
 */
package app.di

import app.chat.SubscribeChatMessagesUseCase
import gh.o_2

public class BindingToken33 : o_2<SubscribeChatMessagesUseCase>()
