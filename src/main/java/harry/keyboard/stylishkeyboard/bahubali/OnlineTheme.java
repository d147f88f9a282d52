package harry.keyboard.stylishkeyboard.bahubali;

/**
 * One theme of the online list: its name, its store link and its thumbnail URL.
 */
public class OnlineTheme {
    String name, link, imageUrl;
}
