package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements Resource<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer get() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void recycle() {
    }

    public static class Factory implements Resource.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public Resource<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferResource(buffer);
        }
    }
}
