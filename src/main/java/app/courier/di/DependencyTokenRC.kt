/*
 * Type token for TimeFormatter, the third lookup made by StatisticsFactory.
 */
package app.courier.di

import app.time.TimeFormatter
import types.TypeReference

class DependencyTokenRC: TypeReference<TimeFormatter>()
