/*
 * Defines an immutable protobuf-lite message that pairs a range sub-message with a float value.
 * The runtime builds and parses instances through dynamicMethod, while getDefaultInstance and
 * defaultInstance expose the shared empty instance. getOrderCompletedCountRange replaces an unset
 * range with the range type's shared instance rather than returning null, and getValue returns
 * 0.0f when the value was absent.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CompletedCountRangeValue extends
        GeneratedMessageLite<CompletedCountRangeValue, CompletedCountRangeValue.Builder> implements
        MessageLiteOrBuilder {
    public static final int ORDER_COMPLETED_COUNT_RANGE_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Shared empty instance that the static block registers, so runtime lookups by class resolve
     * to it.
     */
    private static final CompletedCountRangeValue DEFAULT_INSTANCE;
    /**
     * Volatile so the lazily created parser is visible to all threads once assigned.
     */
    private static volatile Parser<CompletedCountRangeValue> PARSER;
    private int bitField0_;
    private FromToRange orderCompletedCountRange_;
    private float value_;

    static {
        DEFAULT_INSTANCE = new CompletedCountRangeValue();
        GeneratedMessageLite.registerDefaultInstance(CompletedCountRangeValue.class, DEFAULT_INSTANCE);
    }

    private CompletedCountRangeValue() {
    }

    static CompletedCountRangeValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as defaultInstance; this is the public entry point, while the
     * package-private one serves the Builder.
     */
    public static CompletedCountRangeValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public FromToRange getOrderCompletedCountRange() {
        FromToRange orderCompletedCountRange = this.orderCompletedCountRange_;
        // If the range never arrived, the field stays null, so the getter substitutes
        // FromToRange.sharedDefaultInstance(). For example, a message parsed with only value set
        // still yields a non-null range from this call.
        if (orderCompletedCountRange == null) {
            orderCompletedCountRange = FromToRange.sharedDefaultInstance();
        }
        return orderCompletedCountRange;
    }

    public float getValue() {
        return this.value_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new CompletedCountRangeValue();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The two names in the Object array must match the Java field names exactly,
                // because the runtime resolves them reflectively.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\1", new Object[]{"orderCompletedCountRange_", "value_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so no field can block a build.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<CompletedCountRangeValue> parser = PARSER;
                // First unsynchronized check; the lock is taken only until the parser exists.
                if (parser == null) {
                    synchronized (CompletedCountRangeValue.class) {
                        parser = PARSER;
                        // Re-checked under the lock so that a racing thread's parser is reused,
                        // not replaced.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached only for request kinds the switch does not handle.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CompletedCountRangeValue, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the shared default instance.
            super(CompletedCountRangeValue.defaultInstance());
        }
    }
}
