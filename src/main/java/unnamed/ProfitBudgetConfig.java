/*
 * Stores a profit budget setting as a protobuf lite message: id, name, minimal commission rate, a
 * period of type RangeBounds, a flag, and two floats for the budget and the part already used.
 * Strings start empty, and getPeriod falls back to the RangeBounds default when the period is
 * unset. dynamicMethod supplies new instances, builders, the field layout, the shared default
 * instance and a lazily created parser.
 */
package unnamed;

public final class ProfitBudgetConfig extends
    com.google.protobuf.GeneratedMessageLite<
        ProfitBudgetConfig, ProfitBudgetConfig.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private ProfitBudgetConfig() {
    // Both strings start empty instead of null, so getId returns a non-null value on a fresh or
    // default message.
    id_ = "";
    name_ = "";
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private java.lang.String id_;
  public java.lang.String getId() {
    return id_;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private java.lang.String name_;

  public static final int MINIMAL_COMMISSION_RATE_FIELD_NUMBER = 3;
  private float minimalCommissionRate_;
  public float getMinimalCommissionRate() {
    return minimalCommissionRate_;
  }

  public static final int PERIOD_FIELD_NUMBER = 4;
  private RangeBounds period_;
  public RangeBounds getPeriod() {
    // A null period_ means unset; the RangeBounds default is returned so callers need no null
    // check.
    return period_ == null ? RangeBounds.getDefaultInstance() : period_;
  }

  public static final int IS_PROFIT_BUDGET_FIELD_NUMBER = 5;
  private boolean isProfitBudget_;

  public static final int PROFIT_BUDGET_FIELD_NUMBER = 6;
  private float profitBudget_;

  public static final int USED_PROFIT_BUDGET_FIELD_NUMBER = 7;
  private float usedProfitBudget_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              ProfitBudgetConfig, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // The builder begins from the shared default instance.
      super(ProfitBudgetConfig.getDefaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProfitBudgetConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in schema order, resolved reflectively by the runtime.
          java.lang.Object[] objects = new Object[]{"id_", "name_", "minimalCommissionRate_", "period_", "isProfitBudget_", "profitBudget_", "usedProfitBudget_"};
          // Must stay paired with the names above; any change to the fields or their order needs
          // both updated together.
          java.lang.String info = "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\1\4\11\5\7\6\1\7\1";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ProfitBudgetConfig> parser = PARSER;
        // Double-checked locking: a parser is created at most once and published through the
        // volatile PARSER.
        if (parser == null) {
          synchronized (ProfitBudgetConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProfitBudgetConfig>(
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
    // Reached by any MethodToInvoke not handled above.
    throw new UnsupportedOperationException();
  }


  private static final ProfitBudgetConfig DEFAULT_INSTANCE;
  static {
    ProfitBudgetConfig defaultInstance = new ProfitBudgetConfig();
    DEFAULT_INSTANCE = defaultInstance;
    // Registers the default instance so the runtime can look it up by class.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProfitBudgetConfig.class, defaultInstance);
  }

  static ProfitBudgetConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProfitBudgetConfig> PARSER;

}
