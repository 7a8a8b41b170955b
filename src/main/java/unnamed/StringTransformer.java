package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;

@GwtCompatible
public abstract class StringTransformer {

  private final Function<String, String> function =
      new Function<String, String>() {
        @Override
        public String apply(String input) {
          return transform(input);
        }
      };

  protected StringTransformer() {}

  /**
   * Transforms {@code label} in an unspecified manner according to the transformation represented
   * by this object.
   */
  public abstract String transform(String label);

  /** Returns a function that applies {@link #transform(String)}. */
  public final Function<String, String> asFunction() {
    return function;
  }
}
