/*
 * Empty o_2 subclass over app.order.usecase.DriverFeatureCheck, fully qualified.
 */
package app.di

import gh.o_2

class DriverFeatureCheckType : o_2<app.order.usecase.DriverFeatureCheck>()
