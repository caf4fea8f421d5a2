/*
 * Memberless final subclass of o_2 typed on GetCourierStatisticsUseCase.
 */
package app.di

import app.courier.GetCourierStatisticsUseCase
import gh.o_2

public class BindingToken11 : o_2<GetCourierStatisticsUseCase>()
