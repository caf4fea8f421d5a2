package time

import app.support2.DateTimeUtils

/** The pickup time and date formats of DateTimeUtils under the name the current order screen uses. */
typealias PickupTimeFormatter = DateTimeUtils
