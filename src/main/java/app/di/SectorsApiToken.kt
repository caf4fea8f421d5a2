/*
 * Empty o_2 subclass with SectorsApi2 as its type argument and no members.
 */
package app.di

import app.driver2.DriverApi.SectorsApi2
import gh.o_2

class SectorsApiToken : o_2<SectorsApi2>()
