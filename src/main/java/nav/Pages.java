package nav;

import constants.FragmentTypes;

/**
 * The pages the home screen opens, by what they are for there.
 */
public final class Pages {
    public static final Pages instance = new Pages();
    public static final String guide = FragmentTypes.typeMap;
    public static final String settings = FragmentTypes.typePage;
    public static final String share = FragmentTypes.typeMore;
    public static final String result = FragmentTypes.typeReport;
}
