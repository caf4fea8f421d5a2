/*
 * Models a twelve-field protobuf-lite message with two singular nested messages and a repeated
 * list of CompletedCountRangeValue entries. It declares no parseFrom of its own, so it is read
 * through the parser that dynamicMethod supplies from the registered DEFAULT_INSTANCE. The runtime
 * writes the private fields by the names listed in dynamicMethod, and the getters return them as
 * stored. For the two nested messages, the getters substitute the nested type's default instance
 * when the field is null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CommissionTier extends
        GeneratedMessageLite<CommissionTier, CommissionTier.Builder> implements
        MessageLiteOrBuilder {
    private CommissionTier() {
    }

    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int COMPLETED_ORDERS_COUNT_FIELD_NUMBER = 3;
    public static final int NEXT_COMMISSION_RATE_FIELD_NUMBER = 4;
    public static final int COMMISSION_RATE_FIELD_NUMBER = 5;
    public static final int PERIOD_FIELD_NUMBER = 6;
    public static final int MINIMAL_DRIVER_RATING_FIELD_NUMBER = 7;
    public static final int HAS_NEXT_COMMISSION_RATE_FIELD_NUMBER = 8;
    public static final int IS_PROFIT_BUDGET_FIELD_NUMBER = 9;
    public static final int PROFIT_BUDGET_FIELD_NUMBER = 10;
    public static final int USED_PROFIT_BUDGET_FIELD_NUMBER = 11;
    public static final int COMMISSION_RATES_FIELD_NUMBER = 12;
    /**
     * Built lazily under double-checked locking in GET_PARSER; volatile makes the finished parser
     * visible to threads that skip the lock.
     */
    private static volatile Parser<CommissionTier> PARSER;
    private String id_ = "";
    private String name_ = "";
    private int completedOrdersCount_;
    private float nextCommissionRate_;
    /**
     * Stays null until the field is parsed or set. getCommissionRate hides the null by returning
     * CompletedCountRangeValue's default instance.
     */
    private CompletedCountRangeValue commissionRate_;
    private RangeBounds period_;
    private float minimalDriverRating_;
    private boolean hasNextCommissionRate_;
    private boolean isProfitBudget_;
    private float profitBudget_;
    private float usedProfitBudget_;
    /**
     * Starts as the shared empty protobuf list, which rejects modification in place.
     */
    private Internal.ProtobufList<CompletedCountRangeValue> commissionRates_ = GeneratedMessageLite.emptyProtobufList();

    // Presence bits of the singular message fields.
    private int bitField0_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommissionTier();
            case NEW_BUILDER:
                return new CommissionTier.Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved by name when the schema is built.
                Object[] objects = new Object[]{"id_", "name_", "completedOrdersCount_", "nextCommissionRate_", "commissionRate_", "period_", "minimalDriverRating_", "hasNextCommissionRate_", "isProfitBudget_", "profitBudget_", "usedProfitBudget_", "commissionRates_", CompletedCountRangeValue.class};
                String info =
                        "\0\14\0\0\1\14\14\0\1\0\1\u0208\2\u0208\3\4\4\1\5\11\6\11\7\1\10\7\11\7\12\1\13\1\14\33";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CommissionTier> parser = PARSER;
                if (parser == null) {
                    synchronized (CommissionTier.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1, so this message is always treated as initialized and the SET
                // case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Thrown for any MethodToInvoke value that no case above handles.
        throw new UnsupportedOperationException();
    }

    static CommissionTier getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CompletedCountRangeValue getCommissionRate() {
        // A null field means no rate was parsed or set. The fallback spares callers a null check,
        // but it also makes an absent rate look the same as one whose values are all defaults.
        return commissionRate_ == null ? CompletedCountRangeValue.getDefaultInstance() : commissionRate_;
    }

    public int getCompletedOrdersCount() {
        return completedOrdersCount_;
    }

    public boolean getHasNextCommissionRate() {
        return hasNextCommissionRate_;
    }

    public String getId() {
        return id_;
    }

    public boolean getIsProfitBudget() {
        return isProfitBudget_;
    }

    public float getMinimalDriverRating() {
        return minimalDriverRating_;
    }

    public float getNextCommissionRate() {
        return nextCommissionRate_;
    }

    public RangeBounds getPeriod() {
        // Same fallback as getCommissionRate. An absent period comes back as RangeBounds' default
        // instance, never null.
        return period_ == null ? RangeBounds.getDefaultInstance() : period_;
    }

    public float getProfitBudget() {
        return profitBudget_;
    }

    public float getUsedProfitBudget() {
        return usedProfitBudget_;
    }

    /**
     * Created during class initialization, before the static block registers it. The Builder
     * constructor and parser creation both depend on it being non-null.
     */
    private static final CommissionTier DEFAULT_INSTANCE = new CommissionTier();

    static {
        GeneratedMessageLite.registerDefaultInstance(CommissionTier.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CommissionTier, CommissionTier.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            // Builders copy from the registered default, so unset floats read 0, booleans false
            // and message fields null.
            super(CommissionTier.getDefaultInstance());
        }
    }
}
