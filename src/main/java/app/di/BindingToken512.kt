/*
 * Subclassing TypeReference records SuspendAction in this class's generic superclass signature.
 */
package app.di

import app.task.SuspendAction
import gh.TypeReference

class BindingToken512 : TypeReference<SuspendAction>()
