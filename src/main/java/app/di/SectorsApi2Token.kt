/*
 * Type argument is DriverApi.SectorsApi2; the class itself adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class SectorsApi2Token : o_2<DriverApi.SectorsApi2>()
