package constants;

/**
 * The keys and page types that IconicFragmentActivity reads from its launching intent.
 */
public final class FragmentTypes {
    public static final String bundleKey = "iconic_bundle";
    public static final String typeKey = "iconic_type";
    public static final String typePage = "page";
    public static final String typeMap = "map";
    public static final String typeMore = "more";
    public static final String typeReport = "report";
    public static final String typeSetting = "setting";
    public static final String typeContent = "content";
    public static final String typePrivacy = "privacy";
}
