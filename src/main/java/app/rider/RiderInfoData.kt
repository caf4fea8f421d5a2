package app.rider

typealias RiderInfoData = RiderInfo
