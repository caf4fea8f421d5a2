/*
 * Carries an integer condition type and a comment string as a protobuf-lite message with field
 * numbers 1 and 2. Its values are filled and written by the protobuf runtime through
 * dynamicMethod, which supplies new instances, the Builder, field metadata, the default instance
 * and a shared parser. The static block registers DEFAULT_INSTANCE under this class so the runtime
 * can find it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConditionRule extends
    GeneratedMessageLite<
        ConditionRule, ConditionRule.Builder> implements
    MessageLiteOrBuilder {
  private ConditionRule() {
    // comment_ starts empty rather than null, and conditionType_ keeps the Java default of 0.
    comment_ = "";
  }
  public static final int CONDITION_TYPE_FIELD_NUMBER = 1;
  private int conditionType_;

  public static final int COMMENT_FIELD_NUMBER = 2;
  private String comment_;


  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConditionRule();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The names must match the private fields exactly and stay in this order, or the runtime
          // binds decoded values to the wrong field.
          Object[] objects = new Object[]{"conditionType_", "comment_"};
          String info =
              "\0\2\0\0\1\2\2\0\0\0\1\4\2\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ConditionRule> parser = PARSER;
        if (parser == null) {
          synchronized (ConditionRule.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ConditionRule>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // With no required fields the message always counts as initialized, so the runtime never has
      // to check its fields before building or writing it.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any MethodToInvoke value not handled above falls through to this exception.
    throw new UnsupportedOperationException();
  }


  private static final ConditionRule DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConditionRule();
    GeneratedMessageLite.registerDefaultInstance(
        ConditionRule.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ConditionRule> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ConditionRule, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static ConditionRule defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
