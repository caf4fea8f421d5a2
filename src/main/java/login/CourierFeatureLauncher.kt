package login

typealias CourierFeatureLauncher = LoginRouter
