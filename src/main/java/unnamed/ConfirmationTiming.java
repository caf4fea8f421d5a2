/*
 * Defines an immutable protobuf-lite message with three long second counts: a reminder, a
 * confirmation time and a timeout. The static block builds and registers the shared default
 * instance. dynamicMethod serves the runtime's requests for instances, builders, the schema and a
 * cached parser from that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ConfirmationTiming extends com.google.protobuf.GeneratedMessageLite<ConfirmationTiming, ConfirmationTiming.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * These constants give the field numbers, and the timeout is field 3 while the time is field 2,
   * unlike the declaration order.
   */
  public static final int CONFIRMATION_REMINDER_SECONDS_FIELD_NUMBER = 1;
  public static final int CONFIRMATION_TIMEOUT_SECONDS_FIELD_NUMBER = 3;
  public static final int CONFIRMATION_TIME_SECONDS_FIELD_NUMBER = 2;
  private static final ConfirmationTiming DEFAULT_INSTANCE;
  /**
   * Stays null until the first GET_PARSER request, and is volatile so other threads see a fully
   * built parser.
   */
  private static volatile Parser<ConfirmationTiming> PARSER = null;
  private long confirmationReminderSeconds_;
  private long confirmationTimeSeconds_;
  private long confirmationTimeoutSeconds_;

  static {
    ConfirmationTiming defaultInstance = new ConfirmationTiming();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ConfirmationTiming.class, defaultInstance);
  }

  private ConfirmationTiming() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ConfirmationTiming();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Field names are looked up by reflection, so each string must match a declared field
        // exactly.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\2\2\2\3\2", new Object[]{"confirmationReminderSeconds_", "confirmationTimeSeconds_", "confirmationTimeoutSeconds_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ConfirmationTiming> parser = PARSER;
        if (parser == null) {
          synchronized (ConfirmationTiming.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports initialized, so build and parse never fail an initialization check, and
        // SET has nothing to record.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static ConfirmationTiming defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Public accessor for the same instance as defaultInstance(), whose getters return zero for
   * every field.
   */
  public static ConfirmationTiming getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public long getConfirmationReminderSeconds() {
    return this.confirmationReminderSeconds_;
  }

  public long getConfirmationTimeSeconds() {
    return this.confirmationTimeSeconds_;
  }

  public long getConfirmationTimeoutSeconds() {
    return this.confirmationTimeoutSeconds_;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ConfirmationTiming, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(ConfirmationTiming.defaultInstance());
    }
  }
}
