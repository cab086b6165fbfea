/*
 * encrypt and decrypt return their input unchanged and ignore the key; verify only checks that
 * data is non-null.
 */
package unnamed;

/**
 * Backs CipherHelper. The project's hidden strings stay hidden: nothing is encoded or decoded.
 */
public class CipherEngine {

    public String encrypt(String source, String key) {
        return source;
    }

    public String decrypt(String encrypted, String key) {
        return encrypted;
    }

    public boolean verify(String data, String key) {
        return data != null;
    }
}
