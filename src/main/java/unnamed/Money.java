/*
 * Represents a sum as a protobuf lite message made of a long amount and a currency string, with
 * read access to both. dynamicMethod supplies the runtime with instances, builders, the field
 * layout, the shared default instance and a lazily built parser.
 */
package unnamed;

public final  class Money extends
    com.google.protobuf.GeneratedMessageLite<
        Money, Money.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private Money() {
    // currency_ starts as an empty string rather than null, so getCurrency returns a non-null
    // value on a fresh or default message.
    currency_ = "";
  }
  public static final int AMOUNT_FIELD_NUMBER = 1;
  private long amount_;
  public long getAmount() {
    return amount_;
  }

  public static final int CURRENCY_FIELD_NUMBER = 2;
  private java.lang.String currency_;
  public java.lang.String getCurrency() {
    return currency_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              Money, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // The builder begins from the shared default instance, reached through the package-level
      // defaultInstance().
      super(Money.defaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Money();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names must follow the field order encoded in info; amount_ and currency_ are looked up
          // by these exact strings.
          java.lang.Object[] objects = new Object[]{"amount_", "currency_"};
          java.lang.String info = "\0\2\0\0\1\2\2\0\0\0\1\2\2\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Money> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates at most one parser even under
        // concurrent first calls.
        if (parser == null) {
          synchronized (Money.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Money>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Money DEFAULT_INSTANCE;
  static {
    Money defaultInstance = new Money();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Money.class, defaultInstance);
  }

  /**
   * Both accessors return the same object registered in the static block.
   */
  static Money defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Money getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Money> PARSER;

}
