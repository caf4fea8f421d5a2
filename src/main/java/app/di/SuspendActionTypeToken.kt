/*
 * Internal type token with SuspendAction from the task package as its argument.
 */
package app.di

import app.task.SuspendAction
import gh.TypeReference

internal class SuspendActionTypeToken : TypeReference<SuspendAction>()
