/*
 * Creates the stream lazily on the first getInputStream call through the subclass's createStream
 * with the stored context, then returns that same instance; close shuts it quietly.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

@Deprecated
public abstract class StreamProvider {

    private final Context context;

    private InputStream stream;

    public StreamProvider(Context context) {

        this.context = context;
    }

    public abstract InputStream createStream(Context context);

    public InputStream getInputStream() {

        if (stream == null) {
            stream = createStream(context);
        }
        return stream;
    }

    public final void close() {

        IoUtils.closeQuietly(stream);
    }

}
