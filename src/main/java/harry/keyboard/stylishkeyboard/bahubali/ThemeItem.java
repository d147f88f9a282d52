package harry.keyboard.stylishkeyboard.bahubali;

/**
 * One grid entry, whose name is an asset URL, album name or package name depending on kind.
 */
public class ThemeItem {
    String name;
    int kind; // 0 for native, 1 for master internal, 2 for other

    public ThemeItem(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
