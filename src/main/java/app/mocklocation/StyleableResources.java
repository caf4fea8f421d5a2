/*
 * Re-exports styleable arrays and their attribute indexes for the app's custom views. A view
 * passes the int[] array to obtainStyledAttributes, then reads each attribute from the returned
 * TypedArray by the matching index field. For example,
 * getString(BottomSheetHeaderView_headerTitle) on the array obtained with BottomSheetHeaderView
 * gives the header title. An index is only meaningful for the TypedArray of its own array: reading
 * InfoView_image from an IconCaptionView TypedArray would fetch whatever attribute sits at that
 * position there.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's styleables and their attribute indexes under the names its screens use. */
public final class StyleableResources {
    /**
     * Attribute set of the bottom sheet header, with two indexes for its title text and swiper
     * flag.
     */
    public static final int[] BottomSheetHeaderView = R.styleable.BottomSheetHeaderView;
    public static final int BottomSheetHeaderView_headerTitle = R.styleable.BottomSheetHeaderView_headerTitle;
    public static final int BottomSheetHeaderView_showSwiper = R.styleable.BottomSheetHeaderView_showSwiper;
    /**
     * Comment view attributes: a background colour, a custom background and whether the title
     * shows.
     */
    public static final int[] CommentView = R.styleable.CommentView;
    public static final int CommentView_backgroundColor = R.styleable.CommentView_backgroundColor;
    public static final int CommentView_customBackground = R.styleable.CommentView_customBackground;
    public static final int CommentView_showTitle = R.styleable.CommentView_showTitle;
    /**
     * The driver state switch has a single attribute, the highlighted flag.
     */
    public static final int[] DriverStateSwitch = R.styleable.DriverStateSwitch;
    public static final int DriverStateSwitch_highlighted = R.styleable.DriverStateSwitch_highlighted;
    /**
     * Highlighted view attributes: caption, icon and the icon's tint.
     */
    public static final int[] HighlightedView = R.styleable.HighlightedView;
    public static final int HighlightedView_caption = R.styleable.HighlightedView_caption;
    public static final int HighlightedView_icon = R.styleable.HighlightedView_icon;
    public static final int HighlightedView_iconTint = R.styleable.HighlightedView_iconTint;
    /**
     * Icon-caption view attributes for the icon, an image with its size, tint and visibility, the
     * text size and the title.
     */
    public static final int[] IconCaptionView = R.styleable.IconCaptionView;
    public static final int IconCaptionView_icon = R.styleable.IconCaptionView_icon;
    public static final int IconCaptionView_image = R.styleable.IconCaptionView_image;
    public static final int IconCaptionView_imageSize = R.styleable.IconCaptionView_imageSize;
    public static final int IconCaptionView_imageTint = R.styleable.IconCaptionView_imageTint;
    public static final int IconCaptionView_imageVisible = R.styleable.IconCaptionView_imageVisible;
    public static final int IconCaptionView_textSize = R.styleable.IconCaptionView_textSize;
    public static final int IconCaptionView_title = R.styleable.IconCaptionView_title;
    /**
     * The card variant adds a description colour and a showAdd flag to the image and description
     * that ImageDescriptionView has.
     */
    public static final int[] ImageDescriptionCardView = R.styleable.ImageDescriptionCardView;
    public static final int ImageDescriptionCardView_description = R.styleable.ImageDescriptionCardView_description;
    public static final int ImageDescriptionCardView_descriptionColor = R.styleable.ImageDescriptionCardView_descriptionColor;
    public static final int ImageDescriptionCardView_image = R.styleable.ImageDescriptionCardView_image;
    public static final int ImageDescriptionCardView_showAdd = R.styleable.ImageDescriptionCardView_showAdd;
    public static final int[] ImageDescriptionView = R.styleable.ImageDescriptionView;
    public static final int ImageDescriptionView_description = R.styleable.ImageDescriptionView_description;
    public static final int ImageDescriptionView_image = R.styleable.ImageDescriptionView_image;
    /**
     * Image-text-value row attributes for the image and its colour, the title, the value with its
     * colour and size, and flags for the image and separator.
     */
    public static final int[] ImageTextValueView = R.styleable.ImageTextValueView;
    public static final int ImageTextValueView_image = R.styleable.ImageTextValueView_image;
    public static final int ImageTextValueView_imageColor = R.styleable.ImageTextValueView_imageColor;
    public static final int ImageTextValueView_showImage = R.styleable.ImageTextValueView_showImage;
    public static final int ImageTextValueView_showSeparator = R.styleable.ImageTextValueView_showSeparator;
    public static final int ImageTextValueView_title = R.styleable.ImageTextValueView_title;
    public static final int ImageTextValueView_value = R.styleable.ImageTextValueView_value;
    public static final int ImageTextValueView_valueColor = R.styleable.ImageTextValueView_valueColor;
    public static final int ImageTextValueView_valueTextSize = R.styleable.ImageTextValueView_valueTextSize;
    /**
     * Info view attributes: title, description, image, height, a reload flag and its own top and
     * bottom padding, which are separate from the framework padding attributes.
     */
    public static final int[] InfoView = R.styleable.InfoView;
    public static final int InfoView_description = R.styleable.InfoView_description;
    public static final int InfoView_height = R.styleable.InfoView_height;
    public static final int InfoView_image = R.styleable.InfoView_image;
    public static final int InfoView_paddingBottom = R.styleable.InfoView_paddingBottom;
    public static final int InfoView_paddingTop = R.styleable.InfoView_paddingTop;
    public static final int InfoView_showReload = R.styleable.InfoView_showReload;
    public static final int InfoView_title = R.styleable.InfoView_title;
}
