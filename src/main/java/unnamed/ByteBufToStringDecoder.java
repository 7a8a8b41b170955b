/*
 * Netty inbound decoder that turns each ByteBuf into a String using one fixed charset, the
 * platform default unless one is given. It keeps no per-channel state, so a single instance can be
 * marked sharable.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

@ChannelHandler.Sharable
public class ByteBufToStringDecoder extends MessageToMessageDecoder<ByteBuf> {

  private final Charset charset;

  public ByteBufToStringDecoder() {
    this(Charset.defaultCharset());
  }

  public ByteBufToStringDecoder(Charset charset) {
    this.charset = Objects.requireNonNull(charset, "charset");
  }

  @Override
  protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out)
      throws Exception {
    out.add(msg.toString(charset));
  }

}
