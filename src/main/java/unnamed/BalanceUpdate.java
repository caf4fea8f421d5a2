/*
 * Holds a balance update as an immutable protobuf lite message: a balance, a balance change, a
 * wallet id, a delivery-confirmation flag and a uid. The protobuf runtime drives the class through
 * dynamicMethod, asking it for fresh instances, builders, the field layout and a shared parser.
 * parseFrom turns bytes into an instance, using the shared default instance as the prototype. The
 * getters read the private fields, and getBalance returns Money's default instance when no balance
 * was set, so callers never receive null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BalanceUpdate extends GeneratedMessageLite<BalanceUpdate, BalanceUpdate.Builder> implements MessageLiteOrBuilder {
    /**
     * The FIELD_NUMBER constants are wire tags, so changing one stops this class from decoding
     * bytes written with the old number.
     */
    public static final int BALANCE_FIELD_NUMBER = 1;
    public static final int DELTA_BALANCE_FIELD_NUMBER = 2;
    /**
     * Created lazily in GET_PARSER. It is volatile so that a parser published by one thread is
     * seen fully built by every other thread.
     */
    private static volatile Parser<BalanceUpdate> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    public static final int WALLET_ID_FIELD_NUMBER = 3;
    /**
     * This is declared before the static block, so it is already non-null when the block registers
     * it.
     */
    private static final BalanceUpdate DEFAULT_INSTANCE = new BalanceUpdate();
    private Money balance_;
    private int bitField0_;
    private Money deltaBalance_;
    private boolean requireDeliveryConfirmation_;
    private String walletId_ = "";
    private String uid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BalanceUpdate.class, DEFAULT_INSTANCE);
    }

    private BalanceUpdate() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BalanceUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The encoded string and the name array together describe the fields to the
                // runtime, so the names must match the private fields and stay in this order.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\u03ea\5\0\0\0\1\11\2\11\3\u0208\147\7\u03ea\u0208", new Object[]{"balance_", "deltaBalance_", "walletId_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked locking: the local copy avoids a second volatile read,
                // and the recheck inside the lock stops two threads that both saw null from each
                // creating a parser.
                Parser<BalanceUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (BalanceUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, meaning initialized, because there are no required fields to check;
                // the SET case below therefore has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static BalanceUpdate defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Malformed input throws InvalidProtocolBufferException, while an empty array yields a message
     * with every field at its default.
     */
    public static BalanceUpdate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public Money getBalance() {
        Money money = this.balance_;
        return money == null ? Money.getDefaultInstance() : money;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getWalletId() {
        return this.walletId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BalanceUpdate, Builder> implements MessageLiteOrBuilder {
        /**
         * The builder is seeded with the shared default instance, which the library base class
         * uses as the prototype for the message it builds.
         */
        private Builder() {
            super(BalanceUpdate.defaultInstance());
        }
    }
}
