/*
 * Holds two OrderCompletion sub-messages, a current value and a maximum limit. The protobuf lite
 * runtime creates and populates instances through dynamicMethod, which supplies the field layout,
 * the shared default instance and a lazily built parser. The package-private getDefaultInstance
 * and the public defaultInstance return the same shared empty instance, which the static block
 * creates and registers at class load.
 */
package unnamed;

public final class QuotaLimits extends
        com.google.protobuf.GeneratedMessageLite<QuotaLimits, QuotaLimits.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Leaves both message fields null; the getters replace null with the OrderCompletion default.
     */
    private QuotaLimits() {
    }

    private int bitField0_;
    public static final int CURRENT_FIELD_NUMBER = 1;
    private unnamed.OrderCompletion current_;

    /**
     * <code>.unnamed.OrderCompletion current = 1;</code>
     *
     * @return The current.
     */
    public unnamed.OrderCompletion getCurrent() {
        // Returns the shared OrderCompletion default when current was never set, so callers never
        // receive null.
        return current_ == null ? unnamed.OrderCompletion.getDefaultInstance() : current_;
    }


    public static final int MAX_LIMIT_FIELD_NUMBER = 2;
    private unnamed.OrderCompletion maxLimit_;

    /**
     * <code>.unnamed.OrderCompletion max_limit = 2;</code>
     *
     * @return The maxLimit.
     */
    public unnamed.OrderCompletion getMaxLimit() {
        // Same fallback as getCurrent, so reading an absent max limit gives the empty
        // OrderCompletion.
        return maxLimit_ == null ? unnamed.OrderCompletion.getDefaultInstance() : maxLimit_;
    }


    static unnamed.QuotaLimits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Public route to the same shared instance that getDefaultInstance returns, usable from
     * outside this package.
     */
    public static unnamed.QuotaLimits defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.QuotaLimits();
            }
            case NEW_BUILDER: {
                return new unnamed.QuotaLimits.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime matches these names to the declared fields, in this order, against
                // the layout string. Changing a field name or the order here without matching
                // changes breaks parsing.
                java.lang.Object[] objects = new Object[]{"current_", "maxLimit_"};
                java.lang.String info = "\0\2\0\0\1\2\2\0\0\0\1\11\2\11";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily builds one shared parser. The volatile field lets later calls skip the
                // lock, and the second check under the lock prevents duplicate creation when
                // threads race.
                com.google.protobuf.Parser<unnamed.QuotaLimits> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.QuotaLimits.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.QuotaLimits>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Every instance is reported as initialized; the SET case below keeps no state.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Thrown for any request kind not listed above.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.QuotaLimits}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.QuotaLimits, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // Builders start from the shared default instance, so their first state is the empty
            // message.
            super(unnamed.QuotaLimits.getDefaultInstance());
        }

    }

    private static final unnamed.QuotaLimits DEFAULT_INSTANCE;

    static {
        QuotaLimits defaultInstance = new QuotaLimits();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default so the runtime can look it up by class; this runs once, at class
        // load.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.QuotaLimits.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.QuotaLimits> PARSER;
}
