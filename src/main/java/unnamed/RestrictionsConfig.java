/*
 * Represents a restrictions configuration message decoded by the protobuf-lite runtime: a repeated
 * list of delivery restrictions, a nested blocking-reason list, repeated restricted features
 * stored as raw ints, a delivery-confirmation flag and a uid. The constructor starts both lists as
 * the runtime's shared empty lists, and the runtime replaces them while parsing. Restricted
 * features stay as numbers in restrictedFeatures_. They become RestrictedFeature constants only
 * when read, through a converter that maps unknown numbers to UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RestrictionsConfig extends
        GeneratedMessageLite<RestrictionsConfig, RestrictionsConfig.RestrictionsConfigBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Empty lists rather than null let the count, index and feature getters work on a message that
     * lacked these fields.
     */
    private RestrictionsConfig() {
        restrictions_ = GeneratedMessageLite.emptyProtobufList();
        restrictedFeatures_ = GeneratedMessageLite.emptyIntList();
        uid_ = "";
    }
    public static final int RESTRICTIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<DeliveryRestriction> restrictions_;

    public DeliveryRestriction getRestrictions(int index) {
        // The index must lie in 0 to getRestrictionsCount() minus 1; an out-of-range index throws
        // from the underlying list.
        return restrictions_.get(index);
    }

    public int getRestrictionsCount() {
        return restrictions_.size();
    }

    public static final int DRIVER_BLOCKING_FIELD_NUMBER = 2;
    private ReasonList driverBlocking_;

    public ReasonList getDriverBlocking() {
        // Falls back to ReasonList's default instance so callers never get null; with no has
        // method, an absent ReasonList and an empty one read the same.
        return driverBlocking_ == null ? ReasonList.getDefaultInstance() : driverBlocking_;
    }

    public static final int RESTRICTED_FEATURES_FIELD_NUMBER = 3;
    private Internal.IntList restrictedFeatures_;
    /**
     * Stateless converter shared by every view; forNumber returns null for numbers it does not
     * list, and this replaces that with UNRECOGNIZED, so the view never yields null but a number
     * with no constant cannot be read back through it.
     */
    private static final Internal.ListAdapter.Converter<
            Integer, RestrictedFeature> restrictedFeatures_converter_ =
            new Internal.ListAdapter.Converter<
                    Integer, RestrictedFeature>() {
                public RestrictedFeature convert(Integer from) {
                    RestrictedFeature result = RestrictedFeature.forNumber(from);
                    return result == null ? RestrictedFeature.UNRECOGNIZED : result;
                }
            };

    public List<RestrictedFeature> getRestrictedFeaturesList() {
        // Returns a fresh view over the int list on each call; elements are converted on each
        // access rather than copied, so the view reflects the underlying list.
        return new Internal.ListAdapter<Integer, RestrictedFeature>(restrictedFeatures_, restrictedFeatures_converter_);
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    public static RestrictionsConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RestrictionsConfig();
            }
            case NEW_BUILDER: {
                return new RestrictionsConfigBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The DeliveryRestriction.class entry right after restrictions_ tells the runtime
                // which message type fills that repeated field, so the two must stay adjacent and
                // in this order.
                Object[] objects = new Object[]{"restrictions_", DeliveryRestriction.class, "driverBlocking_", "restrictedFeatures_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\5\0\0\1\u03ea\5\0\2\0\1\33\2\11\3\54\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Same lazy, double-checked parser creation: read the volatile field without a
                // lock, recheck under the class lock, publish once.
                Parser<RestrictionsConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RestrictionsConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<RestrictionsConfig>(DEFAULT_INSTANCE);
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

    public static final class RestrictionsConfigBuilder extends
            GeneratedMessageLite.Builder<
                    RestrictionsConfig, RestrictionsConfigBuilder> implements
            MessageLiteOrBuilder {
        private RestrictionsConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final RestrictionsConfig DEFAULT_INSTANCE;
    static {
        // The default instance is registered before being stored, so the runtime can find it by
        // class before any parse.
        RestrictionsConfig defaultInstance = new RestrictionsConfig();
        GeneratedMessageLite.registerDefaultInstance(
                RestrictionsConfig.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<RestrictionsConfig> PARSER;

    private int bitField0_;
    private int restrictedFeaturesMemoizedSerializedSize;
}
