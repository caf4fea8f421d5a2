/*
 * Subclasses o_2 with type argument MessageStatusSource and adds no members.
 */
package app.di

import app.sections.MessageStatusSource
import gh.o_2

public class MessageStatusSourceToken : o_2<MessageStatusSource>()
