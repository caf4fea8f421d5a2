/*
 * Empty o_2 subclass naming DriverApi.PasskeyAuthApi by its fully qualified path.
 */
package app.di

import gh.o_2

class PasskeyAuthType : o_2<app.driver2.DriverApi.PasskeyAuthApi>()
