/*
 * Splits incoming bytes into frames that carry a 4-byte length prefix, strips the prefix and
 * deserializes each frame into one Java object, using the given ClassResolver for class lookup.
 * The parent decoder rejects frames over maxObjectSize bytes, which is 1048576 by default.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.io.ObjectInputStream;

public class ObjectDecoder extends LengthFieldBasedFrameDecoder {

    private final ClassResolver classResolver;

    public ObjectDecoder(ClassResolver classResolver) {
        this(1048576, classResolver);
    }

    public ObjectDecoder(int maxObjectSize, ClassResolver classResolver) {
        super(maxObjectSize, 0, 4, 0, 4);

        this.classResolver = classResolver;
    }

    @Override
    protected ByteBuf extractFrame(ChannelHandlerContext ctx, ByteBuf buffer, int index, int length) {
        return buffer.ӷ(index, length);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        // The parent returns null until a whole frame has arrived. This method then also returns
        // null, so Netty waits for more bytes.
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }

        ObjectInputStream ois = new ClassResolverObjectInputStream(new ByteBufInputStream(frame), classResolver);
        Object result = ois.readObject();
        ois.close();
        return result;
    }
}
