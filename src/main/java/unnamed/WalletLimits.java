/*
 * Holds wallet recharge and card-transfer limits, float amounts plus one integer daily count, as a
 * protobuf-lite message. Fields are read through getters. Parsing and building go through
 * dynamicMethod, using the default instance that the static block registers.
 */
package unnamed;

@SuppressWarnings("all")
public final class WalletLimits extends com.google.protobuf.GeneratedMessageLite<WalletLimits, WalletLimits.WalletLimitsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Field numbers start at 2 and run consecutively to 7, which the objects array and info string
   * below mirror.
   */
  public static final int RECHARGE_AMOUNT_MIN_FIELD_NUMBER = 2;
  private float rechargeAmountMin_;
  public static final int RECHARGE_AMOUNT_MAX_FIELD_NUMBER = 3;
  private float rechargeAmountMax_;
  public static final int WALLET_CARD_TRANSFER_AMOUNT_MIN_FIELD_NUMBER = 4;
  private float walletCardTransferAmountMin_;
  public static final int WALLET_CARD_TRANSFER_AMOUNT_MAX_FIELD_NUMBER = 5;
  private float walletCardTransferAmountMax_;
  public static final int WALLET_CARD_TRANSFER_MAX_COUNT_PER_DAY_FIELD_NUMBER = 6;
  private int walletCardTransferMaxCountPerDay_;
  public static final int WALLET_CARD_TRANSFER_MAX_AMOUNT_PER_DAY_FIELD_NUMBER = 7;
  private float walletCardTransferMaxAmountPerDay_;
  private static final WalletLimits DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<WalletLimits> PARSER;

  /**
   * Every float limit reads 0.0f when absent from the message, so through these getters a limit of
   * 0 cannot be told apart from an unset one.
   */
  public float getWalletCardTransferAmountMax() {
    return this.walletCardTransferAmountMax_;
  }

  public float getWalletCardTransferAmountMin() {
    return this.walletCardTransferAmountMin_;
  }

  public float getWalletCardTransferMaxAmountPerDay() {
    return this.walletCardTransferMaxAmountPerDay_;
  }

  /**
   * This is the only integer limit; like the floats, it reads 0 when absent.
   */
  public int getWalletCardTransferMaxCountPerDay() {
    return this.walletCardTransferMaxCountPerDay_;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new WalletLimits();
      case NEW_BUILDER:
        return new WalletLimits.WalletLimitsBuilder();
      case BUILD_MESSAGE_INFO:
        // Six entries in tag order 2 to 7, five floats and one int. The count field sits fifth,
        // between the transfer amount maximum and the daily amount cap.
        Object[] objects = new Object[]{"rechargeAmountMin_", "rechargeAmountMax_", "walletCardTransferAmountMin_", "walletCardTransferAmountMax_", "walletCardTransferMaxCountPerDay_", "walletCardTransferMaxAmountPerDay_"};
        String info = "\0\6\0\0\2\7\6\0\0\0\2\1\3\1\4\1\5\1\6\4\7\1";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<WalletLimits> parser = PARSER;
        if (parser == null) {
          synchronized(WalletLimits.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // A constant 1 means no field is checked, so any parsed message counts as initialised.
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Primitive fields already default to zero, so the constructor has nothing to set.
   */
  private WalletLimits() {
  }

  static WalletLimits internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static WalletLimits getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new WalletLimits();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(WalletLimits.class, DEFAULT_INSTANCE);
  }


  public static final class WalletLimitsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<WalletLimits, WalletLimits.WalletLimitsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private WalletLimitsBuilder() {
      super(WalletLimits.internalDefaultInstance());
    }
  }
}
