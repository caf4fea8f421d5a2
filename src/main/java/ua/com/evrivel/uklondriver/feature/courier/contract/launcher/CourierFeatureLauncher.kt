package ua.com.evrivel.uklondriver.feature.courier.contract.launcher

typealias CourierFeatureLauncher = login.LoginRouter
