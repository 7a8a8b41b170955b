/*
 * Index-based string lookup with a presence check and a separate display form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringProvider {

  @NotNull
  String getString(int index);

  boolean hasString(int index);

  @NotNull
  String getDisplayString(int index);
}
