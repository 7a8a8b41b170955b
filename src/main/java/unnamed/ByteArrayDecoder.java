/*
 * Netty decoder that copies the readable bytes of each incoming ByteBuf into a new byte array and
 * passes that array down the pipeline.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class ByteArrayDecoder extends MessageToMessageDecoder<ByteBuf> {
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        byte[] bytes = new byte[msg.readableBytes()];
        // Absolute getBytes copies the whole readable range without moving the reader index.
        msg.getBytes(msg.readerIndex(), bytes);
        out.add(bytes);
    }
}
