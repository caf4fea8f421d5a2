/*
 * Defines an immutable protobuf-lite message of two long limits, from and to. It is shaped the
 * same as RangeBounds but is a separate type, so a value of one cannot be passed where the other
 * is expected. dynamicMethod answers the runtime's requests for instances, builders, schema and
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RangeLimits extends com.google.protobuf.GeneratedMessageLite<RangeLimits, RangeLimits.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private static final RangeLimits DEFAULT_INSTANCE;
  public static final int FROM_FIELD_NUMBER = 1;
  private static volatile Parser<RangeLimits> PARSER = null;
  public static final int TO_FIELD_NUMBER = 2;
  private long from_;
  /**
   * Both limits default to 0, and nothing here checks that from is at most to.
   */
  private long to_;

  static {
    RangeLimits defaultInstance = new RangeLimits();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RangeLimits.class, defaultInstance);
  }

  private RangeLimits() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RangeLimits();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Names are matched to fields by reflection, so renaming from_ or to_ needs the same
        // change in this array.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\2\2\2", new Object[]{"from_", "to_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RangeLimits> parser = PARSER;
        // Fast path: once PARSER is set, callers skip the lock entirely.
        if (parser == null) {
          synchronized (RangeLimits.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1, so no initialization check fails for this message.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static RangeLimits defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RangeLimits getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public long getFrom() {
    return this.from_;
  }

  public long getTo() {
    return this.to_;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RangeLimits, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Starts from the shared default, so a new builder reads 0 for both limits.
     */
    private Builder() {
      super(RangeLimits.defaultInstance());
    }
  }
}
