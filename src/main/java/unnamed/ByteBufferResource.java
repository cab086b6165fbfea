/*
 * Glide data rewinder for ByteBuffer inputs. Each rewindAndGet() resets the same buffer to
 * position 0 so repeated decode attempts read from the start, and the nested Factory builds a
 * rewinder for any ByteBuffer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The cast to Buffer binds the call to Buffer.position(int), which avoids the covariant
     * ByteBuffer override that older runtimes lack.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferResource(buffer);
        }
    }
}
