package app.driver2

typealias CountryCitiesApi2 = DriverApi.CountryCitiesApi

typealias ParcelOrderApi = DriverApi.DeliveryApi
