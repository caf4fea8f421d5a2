/*
 * Pairs an int orderCompleted value with a long bonus amount in cents as a protobuf-lite message.
 * The protobuf runtime builds, parses and writes it through dynamicMethod, using the Java field
 * names in the BUILD_MESSAGE_INFO array to reach the private fields. getDefaultInstance exposes
 * the registered DEFAULT_INSTANCE, which the static block creates before any Builder or parser can
 * use it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderCompletionBonus extends
    GeneratedMessageLite<
        OrderCompletionBonus, OrderCompletionBonus.Builder> implements
    MessageLiteOrBuilder {
  /**
   * No field needs setting, because both numeric fields already start at 0, which is what the
   * getters report for a message that carried neither field.
   */
  private OrderCompletionBonus() {
  }
  public static final int ORDER_COMPLETED_FIELD_NUMBER = 1;
  private int orderCompleted_;
  /**
   * @return The orderCompleted.
   */
  public int getOrderCompleted() {
    return orderCompleted_;
  }

  public static final int BONUS_AMOUNT_CENT_FIELD_NUMBER = 2;
  /**
   * A long is used for the cents amount, so it can hold values past the int limit, for example
   * 3,000,000,000 cents.
   */
  private long bonusAmountCent_;
  /**
   * @return The bonusAmountCent.
   */
  public long getBonusAmountCent() {
    return bonusAmountCent_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderCompletionBonus();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field order here follows the field numbers, orderCompleted_ for 1 and then
          // bonusAmountCent_ for 2.
          Object[] objects = new Object[]{"orderCompleted_", "bonusAmountCent_"};
          String info =
              "\0\2\0\0\1\2\2\0\0\0\1\4\2\2";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OrderCompletionBonus> parser = PARSER;
        // The parser is created once under the class lock, and the volatile field makes it visible
        // to other threads without locking on later calls.
        if (parser == null) {
          synchronized (OrderCompletionBonus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderCompletionBonus>(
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


  private static final OrderCompletionBonus DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderCompletionBonus();
    GeneratedMessageLite.registerDefaultInstance(
        OrderCompletionBonus.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the one shared default message, the same object the Builder starts from and the parser
   * uses as its prototype.
   */
  public static OrderCompletionBonus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<OrderCompletionBonus> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderCompletionBonus, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static OrderCompletionBonus defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
