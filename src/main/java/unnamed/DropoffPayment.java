/*
 * Pairs a drop-off point id with an optional PaymentInfo2 payment. Only the payment records
 * presence: bit 0 of bitField0_ lets hasPayment report whether it was set, while getPayment
 * returns a default when it was not. The protobuf lite runtime builds, parses and serializes the
 * message through dynamicMethod, using a static default instance and a lazily created parser.
 */
package unnamed;

/**
 * <pre>
 * Способы оплаты для точки доставки.
 * </pre>
 */
public final class DropoffPayment extends
        com.google.protobuf.GeneratedMessageLite<DropoffPayment, DropoffPayment.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private DropoffPayment() {
  }
  /**
   * Presence bits. Bit 0 (mask 0x1) belongs to payment. The code shown here never writes it; it is
   * passed to the runtime as the first entry of the objects array.
   */
  private int bitField0_;
  public static final int DROPOFF_ID_FIELD_NUMBER = 1;
  private int dropoffId_;
  /**
   * <pre>
   * Идентификатор точки доставки.
   * </pre>
   *
   * @return The dropoffId.
   */
  public int getDropoffId() {
    return dropoffId_;
  }

  public static final int PAYMENT_FIELD_NUMBER = 2;
  private PaymentInfo2 payment_;
  /**
   * <pre>
   * Способ оплаты.
   * </pre>
   *
   * @return Whether the payment field is set.
   */
  public boolean hasPayment() {
    // Only this check separates an unset payment from one set to default values, because
    // getPayment returns a default object in both cases.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Способ оплаты.
   * </pre>
   *
   * @return The payment.
   */
  public PaymentInfo2 getPayment() {
    // A null payment reads as the value from PaymentInfo2.defaultInstance() instead of null.
    return payment_ == null ? PaymentInfo2.defaultInstance() : payment_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DropoffPayment, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DropoffPayment();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // bitField0_ comes first, followed by the fields in ascending field-number order
          // (dropoffId_ is 1, payment_ is 2), matching the entries of the info string.
          java.lang.Object[] objects = new Object[]{"bitField0_", "dropoffId_", "payment_"};
          java.lang.String info = "\0\2\0\1\1\2\2\0\0\0\1\4\2\u1009\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy double-checked creation of the shared parser on the volatile PARSER field.
        com.google.protobuf.Parser<DropoffPayment> parser = PARSER;
        if (parser == null) {
          synchronized (DropoffPayment.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DropoffPayment>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance counts as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final DropoffPayment DEFAULT_INSTANCE;
  static {
    // Creates the single default instance and registers it when the class loads, before builders
    // or the parser use it.
    DropoffPayment defaultInstance = new DropoffPayment();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DropoffPayment.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<DropoffPayment> PARSER;
}
