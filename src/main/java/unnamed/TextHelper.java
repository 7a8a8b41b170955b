package unnamed;

public class TextHelper {
    public static String resolve(String string) {
        return StringTable.lookup(string);
    }
}
