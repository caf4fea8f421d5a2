package j4

typealias c_2 = com.google.android.gms.wallet.contract.TaskResultContracts.GetPaymentDataResult
