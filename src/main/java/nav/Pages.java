package nav;

import constants.FragmentTypes;

/**
 * The pages the home screen opens, by what they are for there.
 */
public final class Pages {
    public static final String map = FragmentTypes.typeMap;
    public static final String help = FragmentTypes.typePage;
    public static final String more = FragmentTypes.typeMore;
    public static final String result = FragmentTypes.typeReport;
}
