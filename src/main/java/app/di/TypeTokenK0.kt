/*
 * Names ChatPresenter, the type ProfileFactory builds and returns as Any.
 */
package app.di

import app.theme3.ChatPresenter
import gh.o_2

class TypeTokenK0 : o_2<ChatPresenter>()
