/*
 * Declares stream operations over the chunk and message types it names: reading a chunk, writing
 * outgoing data, reading incoming data, preparing for a given length, flushing, finishing and
 * releasing.
 */
package unnamed;

import java.io.IOException;

public interface ChunkStream {

    com.bytedance.sdk.dp.proguard.bn.u375c.ub8a readChunk(boolean epigraphon) throws IOException;

    void flush() throws IOException;

    void finish() throws IOException;

    void release();

    void write(com.bytedance.sdk.dp.proguard.bn.u1883 outgoing) throws IOException;

    com.bytedance.sdk.dp.proguard.bn.u3d19 read(com.bytedance.sdk.dp.proguard.bn.u375c incoming) throws IOException;

    com.bytedance.sdk.dp.proguard.bm.u1cf5 prepare(com.bytedance.sdk.dp.proguard.bn.u1883 outgoing, long length);

}
