/*
 * Wraps a search request message decoded from protobuf bytes: a search coordinate, a
 * delivery-confirmation flag and a uid. parseFrom hands the bytes and DEFAULT_INSTANCE to the
 * protobuf-lite runtime. The runtime creates an instance through dynamicMethod and fills the
 * fields named under BUILD_MESSAGE_INFO. The coordinate getter substitutes GeoPoint's default
 * instance for a missing value and the uid starts empty, so no getter returns null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SearchRequest extends
        GeneratedMessageLite<SearchRequest, SearchRequest.SearchRequestBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Only uid_ needs an initial value; the coordinate stays null until parsed and is covered by
     * its getter's fallback.
     */
    private SearchRequest() {
        uid_ = "";
    }
    public static final int SEARCH_COORDINATE_FIELD_NUMBER = 1;
    private GeoPoint searchCoordinate_;

    public GeoPoint getSearchCoordinate() {
        // With no has method, a missing coordinate and a default GeoPoint look identical to
        // callers.
        return searchCoordinate_ == null ? GeoPoint.getDefaultInstance() : searchCoordinate_;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        // Reads false when the field was absent.
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    public static SearchRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed bytes instead of returning a
        // message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchRequest();
            }
            case NEW_BUILDER: {
                return new SearchRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names are resolved against the private fields, so they must follow any rename.
                Object[] objects = new Object[]{"searchCoordinate_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\3\0\0\1\u03ea\3\0\0\0\1\11\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the parser once; the volatile read outside the lock keeps later calls
                // from taking the lock at all.
                Parser<SearchRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SearchRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports initialized unconditionally; the setter case below keeps no memo.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class SearchRequestBuilder extends
            GeneratedMessageLite.Builder<
                    SearchRequest, SearchRequestBuilder> implements
            MessageLiteOrBuilder {
        private SearchRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final SearchRequest DEFAULT_INSTANCE;
    static {
        // Assigned to DEFAULT_INSTANCE only after registration, so the runtime knows the default
        // before any parse.
        SearchRequest defaultInstance = new SearchRequest();
        GeneratedMessageLite.registerDefaultInstance(
                SearchRequest.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<SearchRequest> PARSER;

    private int bitField0_;
}
