package unnamed;

/**
 * Renders a Codabar code as a {@code boolean[]} pattern.
 */
public final class GuardedPatternEncoder extends BarcodeEncoderUtil {
    private static final char[] startStopGuards = {'A', 'B', 'C', 'D'};
    private static final char[] altGuards = {'T', 'N', '*', 'E'};
    private static final char[] extraChars = {'/', ':', '+', '.'};
    private static final char defaultGuard = startStopGuards[0];

    @Override
    public boolean[] encode(String contents) {
        if (contents.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            contents = defaultGuard + contents + defaultGuard;
        } else {
            char firstChar = Character.toUpperCase(contents.charAt(0));
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startsNormal = CharSetUtils.contains(startStopGuards, firstChar);
            boolean endsNormal = CharSetUtils.contains(startStopGuards, lastChar);
            boolean startsAlt = CharSetUtils.contains(altGuards, firstChar);
            boolean endsAlt = CharSetUtils.contains(altGuards, lastChar);
            if (startsNormal) {
                if (!endsNormal) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else { // does not start with a known start character
                if (endsNormal || endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else doesn't end with guard either, so add a default
                contents = defaultGuard + contents + defaultGuard;
            }
        }

        // Count number of encoded elements so we can size the output array
        int encodedLength = 20; // start/end guards (10*2)
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' ||
                    contents.charAt(i) == '$') {
                encodedLength += 9;
            } else if (CharSetUtils.contains(extraChars, contents.charAt(i))) {
                encodedLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
            }
        }
        // Add spaces between characters
        encodedLength += (contents.length() - 1);

        boolean[] result = new boolean[encodedLength];
        int pos = 0;
        for (int index = 0; index < contents.length(); index++) {
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // The start/end chars are not in CharSetUtils.ENCODING_CHARS.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CharSetUtils.ENCODING_CHARS.length; i++) {
                // Found the character in the table, so go look up the encoding
                if (c == CharSetUtils.ENCODING_CHARS[i]) {
                    code = CharSetUtils.ENCODING_PATTERNS[i];
                    break;
                }
            }
            boolean color = true;
            int counter = 0;
            int bit = 0;
            while (bit < 7) { // A character consists of 7 digit.
                result[pos] = color;
                pos++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip the color.
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            if (index < contents.length() - 1) {
                result[pos] = false;
                pos++;
            }
        }
        return result;
    }
}
