package unnamed;

/**
 * Supplies a {@code long} value, possibly throwing {@code E}.
 */
public interface ThrowingLongSupplier<E extends Throwable>
{
    long getAsLong() throws E;
}
