/*
 * Arithmetic over the integers modulo 929 with generator 3, using precomputed power and logarithm
 * tables so that multiplication, inversion and logarithms become table lookups. Polynomials over
 * the field are built as GfPoly values that refer back to this single shared instance.
 */
package unnamed;

public final class GaloisField {

  public static final GaloisField FIELD = new GaloisField(929, 3);

  private final int size;
  private final int[] expTable;
  private final int[] logTable;
  private final GfPoly zero;
  private final GfPoly one;

  private GaloisField(int size, int primitive) {
    this.size = size;
    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // expTable[i] holds 3^i mod 929; for example, expTable[1] is 3 and expTable[2] is 9.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x = (x * primitive) % size;
    }
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GfPoly(this, new int[] { 0 });
    one = new GfPoly(this, new int[] { 1 });
  }

  GfPoly getZero() {
    return zero;
  }

  GfPoly getOne() {
    return one;
  }

  GfPoly buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zero;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GfPoly(this, coefficients);
  }

  /**
   * Inputs are expected to lie in 0..size-1, so one modulo keeps the result in range.
   */
  int add(int a, int b) {
    return (a + b) % size;
  }

  int subtract(int a, int b) {
    return (a + (size - b)) % size;
  }

  int exp(int a) {
    return expTable[a];
  }

  int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // The exponents of a and of its inverse add up to size-1, which is the identity.
    return expTable[size - logTable[a] - 1];
  }

  int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size-1; for example, multiply(3, 9) gives expTable[(1+2)%928] = 27.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  int getSize() {
    return size;
  }
}
