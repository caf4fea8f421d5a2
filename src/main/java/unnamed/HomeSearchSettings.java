/*
 * Defines an immutable protobuf-lite message for a home search: an enabled flag, a GeoPoint search
 * coordinate and a FeatureToggle home filter. The runtime builds and fills instances through
 * dynamicMethod. Readers use the getters, which substitute default instances for unset nested
 * messages, and hasSearchCoordinate to tell an unset coordinate from a default one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class HomeSearchSettings extends com.google.protobuf.GeneratedMessageLite<HomeSearchSettings, HomeSearchSettings.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private static final HomeSearchSettings DEFAULT_INSTANCE;
  public static final int HOME_FILTER_FIELD_NUMBER = 3;
  public static final int IS_ENABLED_FIELD_NUMBER = 1;
  private static volatile Parser<HomeSearchSettings> PARSER = null;
  public static final int SEARCH_COORDINATE_FIELD_NUMBER = 2;
  /**
   * Presence bits for nested fields; hasSearchCoordinate tests the bit with value 2.
   */
  private int bitField0_;
  private FeatureToggle homeFilter_;
  private boolean isEnabled_;
  private GeoPoint searchCoordinate_;

  static {
    HomeSearchSettings defaultInstance = new HomeSearchSettings();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(HomeSearchSettings.class, defaultInstance);
  }

  private HomeSearchSettings() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new HomeSearchSettings();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // bitField0_ is listed first, before the data fields, and every name must match a declared
        // field exactly.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\1\1\3\3\0\0\0\1\7\2\u1009\1\3\11", new Object[]{"bitField0_", "isEnabled_", "searchCoordinate_", "homeFilter_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HomeSearchSettings> parser = PARSER;
        if (parser == null) {
          synchronized (HomeSearchSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // Published only after construction, so the volatile write gives other threads a
              // ready parser.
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

  static HomeSearchSettings defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static HomeSearchSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public FeatureToggle getHomeFilter() {
    FeatureToggle featureToggle = this.homeFilter_;
    // An unset home filter yields FeatureToggle's package-level default instance rather than null.
    return featureToggle == null ? FeatureToggle.defaultInstance() : featureToggle;
  }

  public boolean isEnabled() {
    return this.isEnabled_;
  }

  public GeoPoint getSearchCoordinate() {
    GeoPoint geoPoint = this.searchCoordinate_;
    // A default GeoPoint here cannot be told apart from an unset coordinate, so check
    // hasSearchCoordinate first.
    return geoPoint == null ? GeoPoint.getDefaultInstance() : geoPoint;
  }

  public boolean hasSearchCoordinate() {
    // Returns true only when the bit with value 2 of bitField0_ is set; getSearchCoordinate does
    // not consult it.
    return (this.bitField0_ & 2) != 0;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HomeSearchSettings, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(HomeSearchSettings.defaultInstance());
    }
  }
}
