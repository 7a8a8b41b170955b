/*
 * Marker interface whose annotations require return values to be checked and treat parameters as
 * non-null.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
interface ApiMarker {}
