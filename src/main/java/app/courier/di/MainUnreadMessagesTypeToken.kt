/*
 * An empty subclass of o_2, with HasUnreadMessagesUseCase as its type argument.
 */
package app.courier.di

import app.courier.messages2.HasUnreadMessagesUseCase
import gh.o_2

class MainUnreadMessagesTypeToken : o_2<HasUnreadMessagesUseCase>()
