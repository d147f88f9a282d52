package harry.libs.online.data;

/**
 * The online theme being shown: the package that the server keeps its themes under, and the
 * preview image URLs of the theme.
 */
public class OnlineThemeData {
    public static String basePackage;
    public static String[] themes;
}
