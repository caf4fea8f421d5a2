/*
 * Subclasses o_2, fixing its type argument to LastActivityTimeUpdater.
 */
package app.di

import app.usecase2.LastActivityTimeUpdater
import gh.o_2

class MainLastActivityTimeUpdaterKey : o_2<LastActivityTimeUpdater>()
