package pages;

import constants.FragmentTypes;

/**
 * The pages the more page opens.
 */
public final class PageNames {
    public static final String PRIVACY = FragmentTypes.typePrivacy;
    public static final String SETTINGS = FragmentTypes.typeSetting;
    public static final String ABOUT = FragmentTypes.typeContent;
}
