/*
 * Splits a payment into four cent amounts, promo, rider wallet, card and cash, held as a
 * protobuf-lite message under field numbers 1 to 4. The runtime reads and writes the four long
 * fields through the names in the BUILD_MESSAGE_INFO array, and dynamicMethod supplies instances,
 * a Builder and a parser created once. getDefaultInstance returns the registered default, in which
 * every amount is 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PaymentBreakdown extends
    GeneratedMessageLite<
        PaymentBreakdown, PaymentBreakdown.Builder> implements
    MessageLiteOrBuilder {
  /**
   * All four amounts start at the long default of 0, so a message with no amounts reads as zero
   * for each part.
   */
  private PaymentBreakdown() {
  }
  public static final int PROMO_CENTS_FIELD_NUMBER = 1;
  /**
   * Each amount is a long in cents, so values past the int range fit; 2,147,483,648 cents is one
   * more than an int can hold.
   */
  private long promoCents_;
  /**
   * @return The promoCents.
   */
  public long getPromoCents() {
    return promoCents_;
  }

  public static final int RIDER_WALLET_CENTS_FIELD_NUMBER = 2;
  private long riderWalletCents_;
  /**
   * @return The riderWalletCents.
   */
  public long getRiderWalletCents() {
    return riderWalletCents_;
  }

  public static final int CARD_CENTS_FIELD_NUMBER = 3;
  private long cardCents_;
  /**
   * @return The cardCents.
   */
  public long getCardCents() {
    return cardCents_;
  }

  public static final int CASH_CENTS_FIELD_NUMBER = 4;
  private long cashCents_;
  /**
   * @return The cashCents.
   */
  public long getCashCents() {
    return cashCents_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentBreakdown();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The four names follow field numbers 1 to 4 in order, and each must match its private
          // field exactly for the runtime to bind it.
          Object[] objects = new Object[]{"promoCents_", "riderWalletCents_", "cardCents_", "cashCents_"};
          String info =
              "\0\4\0\0\1\4\4\0\0\0\1\2\2\2\3\2\4\2";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PaymentBreakdown> parser = PARSER;
        // Only the first caller that sees a null parser inside the lock creates it, so concurrent
        // first calls do not build two parsers.
        if (parser == null) {
          synchronized (PaymentBreakdown.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PaymentBreakdown>(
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


  private static final PaymentBreakdown DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PaymentBreakdown();
    GeneratedMessageLite.registerDefaultInstance(
        PaymentBreakdown.class, DEFAULT_INSTANCE);
  }

  /**
   * Callers receive the same shared instance each time, the one the Builder and parser also start
   * from.
   */
  public static PaymentBreakdown getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PaymentBreakdown> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaymentBreakdown, Builder> implements
      MessageLiteOrBuilder {
    /**
     * Each Builder starts from DEFAULT_INSTANCE, so unset amounts read as 0.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static PaymentBreakdown defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

}
