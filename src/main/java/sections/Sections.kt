package sections

import app.driver2.DriverApi

/** The sections of [DriverApi] under the name that some screens use. */
interface Sections {
    typealias ActiveOrderApi = DriverApi.ActiveOrderApi
    typealias CourierOrdersApi = DriverApi.CourierOrdersApi
    typealias DeviceTokenApi = DriverApi.DeviceTokenApi
    typealias PasskeyAuthApi = DriverApi.PasskeyAuthApi
    typealias ProfileApi = DriverApi.ProfileApi
}
