/*
 * Wraps a JCE AES/CTR/NoPadding cipher so a stream can be encrypted or decrypted starting at any
 * byte position and fed in chunks of any length. The constructor turns the skip value into a
 * starting block counter plus an offset inside that block, and consumes the offset bytes. update()
 * passes whole blocks to the cipher. For a trailing partial block it generates one full keystream
 * block and keeps the unused tail for the next call. processInPlace writes the result back over
 * its input.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {

    /**
     * Holds the counter position across calls, so calls must come in stream order.
     */
    private final Cipher cipher;
    private final int blockSize;
    /**
     * Never written, so it stays all zeros; ciphering zeros yields raw keystream.
     */
    private final byte[] inputBlock;

    /**
     * Count of unused keystream bytes at the end of keystream, consumed before the cipher is
     * called again.
     */
    private int pendingBytes;
    private final byte[] keystream;


    public AesCtrCipher(int mode, byte[] key, @Nullable String nonce, long skip) {


        this(mode, key, hashKey(nonce), skip);


    }

    /**
     * Folds the string into a long by XOR-ing each char and then multiplying by 2^40 + 435 (the
     * shifts sum to that factor), wrapping on overflow. Both null and an empty string give 0.
     */
    private static long hashKey(@Nullable String src) {
        long hash = 0l;
        if (src == null) {
            return 0l;
        }
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            hash ^= c;

            hash += (hash << 1) + (hash << 4) + (hash << 5) + (hash << 7) + (hash << 8) + (hash << 40);

        }

        return hash;
    }

    public AesCtrCipher(int mode, byte[] keyNew, long nonce, long skip) {
        try {
            cipher = Cipher.getInstance("AES/CTR/NoPadding");
            blockSize = cipher.getBlockSize();
            inputBlock = new byte[blockSize];
            keystream = new byte[blockSize];
            // Example with a 16-byte block and skip 37: counter 2 and bytesToSkip 5, so the IV
            // points at block 2 and five bytes are then burned.
            long counter = skip / blockSize;
            int bytesToSkip = (int) (skip % blockSize);
            String algorithm = cipher.getAlgorithm();
            // Splitting "AES/CTR/NoPadding" on "/" gives "AES" as the key algorithm.
            SecretKeySpec key = new SecretKeySpec(keyNew, com.google.android.exoplayer2.util.Util.split(algorithm, "/")[0]);
            IvParameterSpec iv = new IvParameterSpec(buildIv(nonce, counter));
            cipher.init(mode, key, iv);
            if (bytesToSkip != 0) {
                processInPlace(new byte[bytesToSkip], 0, bytesToSkip);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            // Checked setup exceptions are rethrown unchecked, so the constructor declares none.
            throw new RuntimeException(e);
        }

    }

    private byte[] buildIv(long nonce, long counter) {
        // 16-byte IV: nonce in the first eight bytes, block counter in the last eight, both
        // big-endian.
        return ByteBuffer.allocate(16).putLong(nonce).putLong(counter).array();
    }

    private int updateCipher(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) {
        try {
            return cipher.update(input, inputOffset, length, output, outputOffset);
        } catch (ShortBufferException e) {
            throw new RuntimeException(e);

        }
    }

    public void update(byte[] input, int inOff, int len, byte[] output, int outOff) {
        // Use up keystream bytes left over from the previous call first
        while (pendingBytes > 0) {
            // Reads keystream from index blockSize - pendingBytes, the first unused byte left by
            // the previous call.
            output[outOff++] = (byte) (input[inOff++] ^ keystream[blockSize - pendingBytes--]);
            if (--len == 0) {
                return;
            }
        }
        int inputOffset = updateCipher(input, inOff, len, output, outOff);
        if (len == inputOffset) {
            return;
        }
        outOff += inputOffset;
        com.google.android.exoplayer2.util.Assertions.checkState(len - inputOffset < blockSize);


        // Example: block 16 and len 20, with the cipher returning 16. Four bytes are left over, so
        // pendingBytes becomes 12. Twelve zero bytes are then fed to complete the block.
        pendingBytes = blockSize - (len - inputOffset);


        // The first len - inputOffset output bytes belong to the buffered input. The remaining
        // pendingBytes bytes are pure keystream, kept for the next call.
        int outputCount = updateCipher(inputBlock, 0, pendingBytes, keystream, 0);

        com.google.android.exoplayer2.util.Assertions.checkState(outputCount == blockSize);

        for (int i = 0; i < len - inputOffset; i++) {
            output[outOff++] = keystream[i];
        }

    }

    public void processInPlace(byte[] data, int offset, int length) {
        update(data, offset, length, data, offset);
    }
}
