package s4

typealias b_2 = com.google.android.play.core.review.ReviewInfo
typealias c_2 = com.google.android.play.core.review.ReviewManager
typealias d_2 = com.google.android.play.core.review.ReviewManagerFactory
