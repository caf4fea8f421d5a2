/*
 * Re-exports string resource ids from R for onboarding, order-chain, informer and promotion texts
 * as public int constants. Every text comes as a pair: a base field and a field with the same name
 * plus Uz, listed right after it.
 */
package app.resources;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class StringResIds {
    /**
     * Twelve pairs in all; nothing here picks between a base id and its Uz twin, so each caller
     * chooses.
     */
    public static final int autoFilterByRadiusAlert = R.string.autoFilterByRadiusAlert;
    public static final int autoFilterByRadiusAlertUz = R.string.autoFilterByRadiusAlertUz;
    public static final int chainDescription = R.string.chainDescription;
    public static final int chainDescriptionUz = R.string.chainDescriptionUz;
    /**
     * The three chain pairs sort together; the three methodInformer pairs further down cover chain
     * and home texts.
     */
    public static final int chainOfOrdersTitle = R.string.chainOfOrdersTitle;
    public static final int chainOfOrdersTitleUz = R.string.chainOfOrdersTitleUz;
    public static final int chainRestriction = R.string.chainRestriction;
    public static final int chainRestrictionUz = R.string.chainRestrictionUz;
    /**
     * demoFirstBubble sits between the chain and ether texts only because of alphabetical order.
     */
    public static final int demoFirstBubble = R.string.demoFirstBubble;
    public static final int demoFirstBubbleUz = R.string.demoFirstBubbleUz;
    public static final int etherNoOrders = R.string.etherNoOrders;
    public static final int etherNoOrdersUz = R.string.etherNoOrdersUz;
    public static final int methodInformerChainDescription = R.string.methodInformerChainDescription;
    public static final int methodInformerChainDescriptionUz = R.string.methodInformerChainDescriptionUz;
    public static final int methodInformerChainTitle = R.string.methodInformerChainTitle;
    public static final int methodInformerChainTitleUz = R.string.methodInformerChainTitleUz;
    public static final int methodInformerHomeDescription = R.string.methodInformerHomeDescription;
    public static final int methodInformerHomeDescriptionUz = R.string.methodInformerHomeDescriptionUz;
    /**
     * A new text needs both fields of its pair, kept in alphabetical order like the rest.
     */
    public static final int newYearValtaVanDescription = R.string.newYearValtaVanDescription;
    public static final int newYearValtaVanDescriptionUz = R.string.newYearValtaVanDescriptionUz;
    public static final int newYearValtaVanPromotion = R.string.newYearValtaVanPromotion;
    public static final int newYearValtaVanPromotionUz = R.string.newYearValtaVanPromotionUz;
    public static final int stateSwitchOfflineDescription = R.string.stateSwitchOfflineDescription;
    public static final int stateSwitchOfflineDescriptionUz = R.string.stateSwitchOfflineDescriptionUz;
}
