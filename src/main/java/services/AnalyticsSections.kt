package services

import app.driver2.DriverApi

/** The analytics sections of [DriverApi] under the name that some screens use. */
interface AnalyticsSections {
    typealias DeviceTokenApi = DriverApi.DeviceTokenApi
}
