/*
 * Type token: subclassing preserves DebugLogPresenter as a readable type argument.
 */
package app.di

import app.debuglog.DebugLogPresenter
import typetoken.TypeReference

class TypeTokenX0 : TypeReference<DebugLogPresenter>()
