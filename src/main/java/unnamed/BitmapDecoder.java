package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 图片解码相关接口
 */
public interface BitmapDecoder {

	/** Decodes the image described by the given info into a {@link Bitmap}.
	 * @return Decoded bitmap */
	Bitmap decode(ImageLoadingInfo imageDecodingInfo) throws IOException;
}
