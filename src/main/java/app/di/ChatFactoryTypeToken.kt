/*
 * Empty subclass of o_2 with type argument app.theme3.ChatPresenter.
 */
package app.di

import app.theme3.ChatPresenter
import gh.o_2

class ChatFactoryTypeToken : o_2<ChatPresenter>()
