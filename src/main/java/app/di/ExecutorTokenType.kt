/*
 * Empty o_2 subclass whose type argument is DriverListener.
 */
package app.di

import app.driver.events.DriverListener
import gh.o_2

class ExecutorTokenType : o_2<DriverListener>()
