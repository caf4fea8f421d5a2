/*
 * Fixes app.sections.MessagesClearer as the o_2 type argument.
 */
package app.di

import app.sections.MessagesClearer
import gh.o_2

class MessagesClearerTypeToken : o_2<MessagesClearer>()
