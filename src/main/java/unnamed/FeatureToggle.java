/*
 * Represents a toggle as a protobuf-lite message holding an enabled flag and a nested
 * ReactivationStatus message. The protobuf runtime drives creation, schema building and parsing
 * through dynamicMethod, using the default instance registered in the static block as the
 * prototype. getActivations hides an absent nested message behind ReactivationStatus's default
 * instance, so readers never see the null stored in the field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class FeatureToggle extends
        GeneratedMessageLite<FeatureToggle,FeatureToggle.Builder>
        implements MessageLiteOrBuilder {
    public static final int ACTIVATIONS_FIELD_NUMBER = 2;
    private static final FeatureToggle DEFAULT_INSTANCE;
    public static final int IS_ENABLED_FIELD_NUMBER = 1;
    /**
     * Set lazily under the class lock in dynamicMethod; volatile makes the finished parser visible
     * to other threads.
     */
    private static volatile Parser<FeatureToggle> PARSER;
    private int bitField0_;
    /**
     * Null until a nested message is set or parsed, so read it through getActivations rather than
     * directly.
     */
    private ReactivationStatus activations_;
    private boolean isEnabled_;

    private FeatureToggle()
    {
        super();
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeatureToggle();
            }
            case NEW_BUILDER: {
                return new FeatureToggle.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The name array is read together with the encoded descriptor, so its entries must
                // name the fields exactly and in this order.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\7\2\11", new Object[]{"isEnabled_", "activations_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return FeatureToggle.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FeatureToggle> parser = FeatureToggle.PARSER;
                if (parser == null) {
                    // Re-reading PARSER inside the lock keeps two racing threads from both
                    // creating a parser.
                    synchronized (FeatureToggle.class) {
                        parser = FeatureToggle.PARSER;
                        if (parser == null) {
                            FeatureToggle.PARSER = (parser = new DefaultInstanceBasedParser<FeatureToggle>(FeatureToggle.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized since no field is required, so the SET
                // branch has nothing to record.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {

        DEFAULT_INSTANCE=new FeatureToggle();
        // Registered after creation so the runtime's lookup by class never finds null.
        GeneratedMessageLite.registerDefaultInstance(FeatureToggle.class,DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<FeatureToggle,FeatureToggle.Builder>
            implements MessageLiteOrBuilder{

        private Builder()
        {
            // A new builder starts from the default instance: disabled and with no activations.
            super(FeatureToggle.getDefaultInstance());
        }

    }

    static FeatureToggle getDefaultInstance() {
        return FeatureToggle.DEFAULT_INSTANCE;
    }

    public static FeatureToggle defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public ReactivationStatus getActivations() {
        // Example: a toggle parsed without field 2 leaves activations_ null, so the caller gets
        // ReactivationStatus's default instance instead of null.
        ReactivationStatus activations = this.activations_;
        if (activations == null) {
            activations = ReactivationStatus.getDefaultInstance();
        }
        return activations;
    }

    public boolean getIsEnabled() {
        return this.isEnabled_;
    }


}
