/*
 * Holds a single 64-bit amount in cents as a protobuf lite message. The protobuf runtime reads and
 * writes its fields; the class has no setters. The runtime reaches the class through
 * dynamicMethod, which creates instances and builders, supplies the field layout and lazily
 * creates one shared parser. One default instance is built in the static block, registered with
 * GeneratedMessageLite and returned by both static accessors.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf lite message with the buyout total amount.
 */
public final class BuyoutTotal extends
        GeneratedMessageLite<
                BuyoutTotal, BuyoutTotal.Builder> implements
        MessageLiteOrBuilder {
    private BuyoutTotal() {
    }

    public static final int BUYOUT_TOTAL_AMOUNT_CENT_FIELD_NUMBER = 1;
    /**
     * Amount in whole cents, held in a long so it stays exact: 1999 stands for 19.99. It is zero
     * until the runtime fills it.
     */
    private long buyoutTotalAmountCent_;

    /**
     * Buyout total amount in cents.
     */
    public long getBuyoutTotalAmountCent() {
        return buyoutTotalAmountCent_;
    }

    /**
     * The package-private getDefaultInstance and the public defaultInstance below return the same
     * shared default object.
     */
    static BuyoutTotal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BuyoutTotal defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BuyoutTotal();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The name must match the declared field exactly, because the runtime locates
                // fields by name. The info string carries the layout that these names are paired
                // with.
                Object[] objects = new Object[]{"buyoutTotalAmountCent_"};
                String info = "\0\1\0\0\1\1\1\0\0\0\1\2";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BuyoutTotal> parser = PARSER;
                // This is double-checked locking. The volatile PARSER lets the unlocked read see a
                // fully built parser, and the second check inside the lock stops two threads from
                // each creating one.
                if (parser == null) {
                    synchronized (BuyoutTotal.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as already initialized, so the runtime runs no check. The
                // matching set case stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BuyoutTotal, Builder>
            implements
            MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final BuyoutTotal DEFAULT_INSTANCE;

    static {
        BuyoutTotal defaultInstance = new BuyoutTotal();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BuyoutTotal.class, defaultInstance);
    }

    private static volatile Parser<BuyoutTotal> PARSER;
}
