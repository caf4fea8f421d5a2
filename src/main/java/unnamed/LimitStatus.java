/*
 * Pairs two OrderCompletionBonus sub-messages, a current value and a maximum limit, in a
 * protobuf-lite message handled through dynamicMethod. Both getters fall back to
 * OrderCompletionBonus's default instance when a field is unset, so readers never get null. The
 * default instance from the static block backs the builder and the parser.
 */
package unnamed;

@SuppressWarnings("all")
public final class LimitStatus extends com.google.protobuf.GeneratedMessageLite<LimitStatus, LimitStatus.LimitStatusBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int CURRENT_FIELD_NUMBER = 1;
  private OrderCompletionBonus current_;
  public static final int MAX_LIMIT_FIELD_NUMBER = 2;
  private OrderCompletionBonus maxLimit_;
  private static final LimitStatus DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<LimitStatus> PARSER;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new LimitStatus();
      case NEW_BUILDER:
        return new LimitStatus.LimitStatusBuilder();
      case BUILD_MESSAGE_INFO:
        // Both entries are nested message fields with tags 1 and 2, in that order; keep this array
        // aligned with the info string.
        Object[] objects = new Object[]{"current_", "maxLimit_"};
        String info = "\0\2\0\0\1\2\2\0\0\0\1\11\2\11";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<LimitStatus> parser = PARSER;
        if (parser == null) {
          synchronized(LimitStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Nothing needs initialising here: both sub-message references start null, and the getters'
   * fallbacks cover that case.
   */
  private LimitStatus() {
  }

  static LimitStatus internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LimitStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new LimitStatus();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(LimitStatus.class, DEFAULT_INSTANCE);
  }


  /**
   * An unset current_ returns the shared OrderCompletionBonus default rather than null, so this
   * getter alone cannot tell an unset field from an all-default value.
   */
  public OrderCompletionBonus getCurrent() {
    return this.current_ == null ? OrderCompletionBonus.getDefaultInstance() : this.current_;
  }

  /**
   * Uses the same null fallback as getCurrent.
   */
  public OrderCompletionBonus getMaxLimit() {
    return this.maxLimit_ == null ? OrderCompletionBonus.getDefaultInstance() : this.maxLimit_;
  }

  public static final class LimitStatusBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<LimitStatus, LimitStatus.LimitStatusBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private LimitStatusBuilder() {
      super(LimitStatus.internalDefaultInstance());
    }
  }
}
