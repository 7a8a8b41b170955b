package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Marker interface restricted to library scope.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface RestrictedMarker {
}
