/*
 * Bundles a payment type code, a list of RiderCashRecord entries and an AmountInfo bonus in a
 * protobuf-lite message. The list starts empty and the bonus getter falls back to AmountInfo's
 * default, so no getter returns null for a fresh instance. dynamicMethod handles parsing and
 * building from the registered default instance.
 */
package unnamed;

import java.util.List;

@SuppressWarnings("all")
public final class PaymentInfo extends com.google.protobuf.GeneratedMessageLite<PaymentInfo, PaymentInfo.PaymentInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int PAYMENT_TYPE_FIELD_NUMBER = 1;
  private int paymentType_;
  public static final int RIDER_PAYMENTS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<RiderCashRecord> riderPayments_;
  public static final int BONUS_FIELD_NUMBER = 3;
  private AmountInfo bonus_;
  private static final PaymentInfo DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<PaymentInfo> PARSER;

  private PaymentInfo() {
    // Starting from the empty protobuf list means a message with no rider payments returns an
    // empty list, not null.
    this.riderPayments_ = emptyProtobufList();
  }

  public static PaymentInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public AmountInfo getBonus() {
    return this.bonus_ == null ? AmountInfo.getDefaultInstance() : this.bonus_;
  }

  public int getPaymentType() {
    return this.paymentType_;
  }

  /**
   * Hands back the field itself; no copy is made here.
   */
  public List<RiderCashRecord> getRiderPaymentsList() {
    return this.riderPayments_;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PaymentInfo();
      case NEW_BUILDER:
        return new PaymentInfo.PaymentInfoBuilder();
      case BUILD_MESSAGE_INFO:
        // RiderCashRecord.class follows riderPayments_ so the parser knows which message type to
        // build for each repeated element; removing it shifts every later entry.
        Object[] objects = new Object[]{"paymentType_", "riderPayments_", RiderCashRecord.class, "bonus_"};
        String info = "\0\3\0\0\1\3\3\0\1\0\1\4\2\33\3\11";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<PaymentInfo> parser = PARSER;
        if (parser == null) {
          synchronized(PaymentInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // A constant 1 makes the initialisation check pass without inspecting the bonus or the
        // list.
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static PaymentInfo internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new PaymentInfo();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PaymentInfo.class, DEFAULT_INSTANCE);
  }


  public static final class PaymentInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PaymentInfo, PaymentInfo.PaymentInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private PaymentInfoBuilder() {
      super(PaymentInfo.internalDefaultInstance());
    }
  }
}
