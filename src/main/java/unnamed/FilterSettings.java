/*
 * Defines an immutable protobuf-lite message with two boolean switches, offer and broadcast, and a
 * string filter uid. Changes flow from the public Builder setters. Each first calls copyOnWrite,
 * then the package-private static setter that writes straight into the builder's own instance.
 * newBuilder starts that chain from the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class FilterSettings extends com.google.protobuf.GeneratedMessageLite<FilterSettings, FilterSettings.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int BROADCAST_ENABLED_FIELD_NUMBER = 3;
  /**
   * Field 91 sits apart from 2 and 3, and no field uses number 1.
   */
  public static final int FILTER_UID_FIELD_NUMBER = 91;
  private static final FilterSettings DEFAULT_INSTANCE;
  public static final int OFFER_ENABLED_FIELD_NUMBER = 2;
  private static volatile Parser<FilterSettings> PARSER = null;
  private boolean broadcastEnabled_;
  /**
   * Defaults to the empty string and, because setFilterUid rejects null, never holds null.
   */
  private String filterUid_ = "";
  private boolean offerEnabled_;

  static {
    FilterSettings defaultInstance = new FilterSettings();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FilterSettings.class, defaultInstance);
  }

  private FilterSettings() {
  }

  static void setBroadcastEnabled(FilterSettings message, boolean value) {
    message.broadcastEnabled_ = value;
  }

  static void setFilterUid(FilterSettings message, String value) {
    // getClass() throws NullPointerException for a null value before the field is touched, so the
    // message stays unchanged.
    value.getClass();
    message.filterUid_ = value;
  }

  static void setOfferEnabled(FilterSettings message, boolean value) {
    message.offerEnabled_ = value;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new FilterSettings();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The names are resolved by reflection, so renaming offerEnabled_, broadcastEnabled_ or
        // filterUid_ requires the same change here.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\2\133\3\0\0\0\2\7\3\7\133\u0208", new Object[]{"offerEnabled_", "broadcastEnabled_", "filterUid_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<FilterSettings> parser = PARSER;
        if (parser == null) {
          synchronized (FilterSettings.class) {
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
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static FilterSettings defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // createBuilder returns the generic builder type, so the cast is needed, and each call gives
    // an independent builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public boolean getBroadcastEnabled() {
    return this.broadcastEnabled_;
  }

  public String getFilterUid() {
    return this.filterUid_;
  }

  public boolean getOfferEnabled() {
    return this.offerEnabled_;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FilterSettings, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public Builder setBroadcastEnabled(boolean v) {
      // Makes the builder's instance a private copy before writing, so messages already built from
      // this builder keep their values.
      copyOnWrite();
      FilterSettings.setBroadcastEnabled(instance, v);
      return this;
    }

    public Builder setFilterUid(String v) {
      copyOnWrite();
      FilterSettings.setFilterUid(instance, v);
      return this;
    }

    public Builder setOfferEnabled(boolean v) {
      copyOnWrite();
      FilterSettings.setOfferEnabled(instance, v);
      return this;
    }

    /**
     * Private, so builders come only from newBuilder or the runtime's NEW_BUILDER request.
     */
    private Builder() {
      super(FilterSettings.defaultInstance());
    }
  }
}
