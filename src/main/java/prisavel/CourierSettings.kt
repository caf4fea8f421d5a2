package prisavel

import app.domain.NavigatorApp

/** The courier's settings from the configuration: the navigators that may be offered. */
data class CourierSettings(val navigators: List<NavigatorApp>)
