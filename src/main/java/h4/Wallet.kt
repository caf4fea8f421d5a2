package h4

typealias i = com.google.android.gms.wallet.PaymentData
