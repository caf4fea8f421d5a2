/*
 * An empty subclass of o_2, with ConfigurationValueHolder as its type argument.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import gh.o_2

class MainConfigurationTypeToken : o_2<ConfigurationValueHolder>()
