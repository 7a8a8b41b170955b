/*
 * Immutable holder pairing a key with an IV; the constructor and getters store and return the same
 * arrays, without copying.
 */
package unnamed;

final class CipherKeyPair {

    private final byte[] key;

    private final byte[] iv;

    CipherKeyPair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }

}
