/*
 * Turns a raw id into a short base-36 string. It hashes the id's bytes with MD5 and reads the
 * digest as a signed big integer.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5IdGenerator implements StringGenerator {
    private static final String ALGORITHM = "MD5";
    private static final int RADIX = 36;

    /**
     * Get the md5 bytes.
     *
     * @param data the data to hash.
     * @return the bytes.
     */
    private byte[] md5(final byte[] data) {
        byte[] bytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(data);
            bytes = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.logThrowable(e);
        }
        return bytes;
    }

    @Override
    public String generate(final String rawId) {
        // getBytes uses the platform default charset, so an id gives the same digest only where
        // that charset is the same.
        byte[] data = md5(rawId.getBytes());
        // The digest is read as a signed two's-complement number, so abs maps a negative value to
        // its magnitude; the output length is not fixed.
        return new BigInteger(data).abs().toString(RADIX);
    }
}
