package unnamed;

public abstract class CodePointEscaper {

    protected CodePointEscaper() {
    }

    // The replacement for one code point, or null when it needs no escaping.
    protected abstract char[] escapeChar(int cp);

    protected int nextEscapeIndex(CharSequence csq, int start, int end) {
        int index = start;
        while (index < end) {
            int cp = Character.codePointAt(csq, index);
            if (escapeChar(cp) != null) {
                break;
            }
            index += Character.charCount(cp);
        }
        return index;
    }

    public String escape(String s) {
        int end = s.length();
        int index = nextEscapeIndex(s, 0, end);
        return index == end ? s : escapeRemainder(s, index);
    }

    // Escapes s from index on (the part before it is copied as it is).
    protected final String escapeRemainder(String s, int index) {
        int end = s.length();
        StringBuilder out = new StringBuilder(end + 16);
        out.append(s, 0, index);
        while (index < end) {
            int cp = Character.codePointAt(s, index);
            int next = index + Character.charCount(cp);
            char[] escaped = escapeChar(cp);
            if (escaped != null) {
                out.append(escaped);
            } else {
                out.append(s, index, next);
            }
            index = nextEscapeIndex(s, next, end);
            out.append(s, next, index);
        }
        return out.toString();
    }
}
