package sections

import app.driver2.DriverApi

/** The sections of [DriverApi] under the name that some screens use. */
interface AppSections {
    typealias AccountDeletionApi = DriverApi.AccountDeletionApi
    typealias DeviceTokenApi = DriverApi.DeviceTokenApi
    typealias OrderApi = DriverApi.OrderApi
    typealias PasskeyAuthApi = DriverApi.PasskeyAuthApi
}
