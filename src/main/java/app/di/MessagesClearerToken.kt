/*
 * Empty o_2 subclass with MessagesClearer as its type argument and no members.
 */
package app.di

import app.sections.MessagesClearer
import gh.o_2

class MessagesClearerToken : o_2<MessagesClearer>()
