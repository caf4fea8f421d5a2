/*
 * Subclasses o_2 with LastActivityTimeUpdater as its type argument; no body.
 */
package app.di

import app.usecase2.LastActivityTimeUpdater
import gh.o_2

class TypeToken28 : o_2<LastActivityTimeUpdater>()
