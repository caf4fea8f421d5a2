/*
 * Holds a protobuf-lite wallet balance: two nested Money values, a wallet id, a confirmation flag
 * and a uid. Instances come from parseFrom or the shared parser, both based on the default
 * instance. The runtime reaches creation, building, schema and parser through dynamicMethod.
 * Getters turn an absent Money into its default instance and leave strings empty rather than null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WalletBalance extends com.google.protobuf.GeneratedMessageLite<WalletBalance, WalletBalance.Builder> implements MessageLiteOrBuilder {
    public static final int BALANCE_FIELD_NUMBER = 1;
    public static final int DELTA_BALANCE_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    public static final int WALLET_ID_FIELD_NUMBER = 3;
    private static final WalletBalance DEFAULT_INSTANCE = new WalletBalance();
    private static volatile Parser<WalletBalance> PARSER;
    private int bitField0_;
    /**
     * Null until parsed or set. getBalance substitutes Money's default instance, so that getter
     * alone cannot tell an absent balance from one equal to the default.
     */
    private Money balance_;
    private Money deltaBalance_;
    private boolean requireDeliveryConfirmation_;
    private String walletId_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<WalletBalance, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(WalletBalance.defaultInstance());
        }
    }

    private WalletBalance() {
    }

    public Money getBalance() {
        return this.balance_ == null ? Money.getDefaultInstance() : this.balance_;
    }

    public String getUid() {
        return this.uid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getWalletId() {
        return this.walletId_;
    }

    public static WalletBalance parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException. Nested Money fields missing from
        // the data stay null and read back as defaults.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static WalletBalance defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WalletBalance();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Both Money fields appear by name in the array. Its order must match the encoded
                // string, so the two are edited together.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\u03ea\5\0\0\0\1\11\2\11\3\u0208\147\7\u03ea\u0208", new Object[]{"balance_", "deltaBalance_", "walletId_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WalletBalance> parser = PARSER;
                // The unlocked read covers the usual case, and the locked re-read keeps a single
                // parser when threads race.
                if (parser == null) {
                    synchronized (WalletBalance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            // Nothing is memoized, since the GET case above always answers 1.
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE, assigned earlier in textual order, for lookup by class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(WalletBalance.class, DEFAULT_INSTANCE);
    }
}
