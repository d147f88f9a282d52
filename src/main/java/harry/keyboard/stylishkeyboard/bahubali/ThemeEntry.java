/*
 * Plain holder for a theme's name and path as two public, mutable strings.
 */
package harry.keyboard.stylishkeyboard.bahubali;

public class ThemeEntry {
    public String name, path;
}
