package analytics

typealias UsabillaWrapper = ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
