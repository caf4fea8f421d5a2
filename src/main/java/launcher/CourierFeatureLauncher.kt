package launcher

typealias CourierFeatureLauncher = login.LoginRouter
