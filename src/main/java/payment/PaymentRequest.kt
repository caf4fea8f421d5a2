package payment

/** Named only by DriverApi.PaymentsApi.createPaymentUrl, which nothing calls. */
class PaymentRequest {
    class PaymentSystem
}
