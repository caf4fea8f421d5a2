/*
 * Immutable protobuf-lite message that holds one optional Money amount, with its presence tracked
 * in a bit field. The protobuf runtime drives the class through dynamicMethod, asking for new
 * instances, a builder, the message info that binds field names to the schema, the shared default
 * instance and a parser created lazily. The static block must run before any of these calls,
 * because the builder constructor, the parser and both default accessors read DEFAULT_INSTANCE.
 */
package unnamed;

public final class AmountInfo
extends
    com.google.protobuf.GeneratedMessageLite<
        AmountInfo, AmountInfo.AmountInfoBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  private AmountInfo() {
  }
  /**
   * Presence bits: bit value 1 marks amount as set, which lets hasAmount tell an unset field from
   * one holding an empty Money.
   */
  private int bitField0_;
  public static final int AMOUNT_FIELD_NUMBER = 1;
  private Money amount_;
  /**
   * <code>Money amount = 1;</code>
   */
  public boolean hasAmount() {
    return ((bitField0_ & 1) != 0);
  }
  /**
   * <code>Money amount = 1;</code>
   */
  public Money getAmount() {
    // A null field yields Money's default instance, so this getter never returns null; callers
    // that must know whether the field was set should check hasAmount.
    return amount_ == null ? Money.getDefaultInstance() : amount_;
  }

  public static final class AmountInfoBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AmountInfo, AmountInfoBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private AmountInfoBuilder() {
      // Every builder starts from the shared default, so a fresh builder describes a message with
      // no amount.
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AmountInfo();
      }
      case NEW_BUILDER: {
        return new AmountInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names the Java fields that the message info binds; they must match the field
          // declarations exactly, or reflection-based parsing fails.
          Object[] objects = new Object[]{"bitField0_", "amount_"};
          String info = "\0\1\0\1\1\1\1\0\0\0\1\u1009\0";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AmountInfo> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the volatile read skips the lock once a parser exists, and the
          // second read inside the lock stops two threads from each installing one.
          synchronized (AmountInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AmountInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always 1, so the runtime never rejects this message as uninitialized; the matching set
      // call stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<AmountInfo> PARSER;
  private static final AmountInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AmountInfo();
    // Registers the default by class at class load, so the runtime can find it before any builder
    // or parser exists.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AmountInfo.class, DEFAULT_INSTANCE);
  }
  static AmountInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static AmountInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
