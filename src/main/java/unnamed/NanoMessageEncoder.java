/*
 * Serializes each outbound protobuf-nano message into a new buffer sized exactly to its serialized
 * size and adds that buffer to the output list as the encoded result.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import io.netty.buffer.u423d;
import io.netty.channel.ChannelHandler;
import io.netty.channel.u1cf5;
import io.netty.handler.codec.u40b3;

import java.util.List;

/**
 * Sharable lets one instance sit in several pipelines, which works because encoding keeps no
 * per-channel state.
 */
@ChannelHandler.Sharable
public class NanoMessageEncoder extends u40b3<MessageNano> {
    @Override
    protected void 㷉(u1cf5 ctx, MessageNano msg, List<Object> out) throws Exception {
        final int size = msg.getSerializedSize();
        final u423d byteBuf = ctx.㗕().㷉(size, size);

        final CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(
                byteBuf.ד(), byteBuf.㩂(), byteBuf.䄍());
        msg.writeTo(output);
        byteBuf.ᡇ(size);
        out.add(byteBuf);
    }
}
