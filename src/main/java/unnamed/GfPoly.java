/*
 * Immutable polynomial whose every coefficient operation is delegated to a GaloisField. Each
 * operation builds a new array and passes it through the constructor, which trims leading zeros,
 * so results stay normalized and getDegree gives the true degree.
 */
package unnamed;

/**
 * 有限域 GaloisField 上的多项式，系数从最高次项排到常数项，不留前导的 0
 */
final class GfPoly {

    private final GaloisField field;
    private final int[] coefficients;

    GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int firstNonZero = 0;
        // Stops one short of the end so the zero polynomial keeps a single 0; for example {0, 0,
        // 3, 1} is stored as {3, 1}, degree 1.
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        int[] kept = new int[coefficients.length - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, kept, 0, kept.length);
        this.coefficients = kept;
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    boolean isZero() {
        // Valid because trimming leaves a leading zero only for the zero polynomial {0}.
        return coefficients[0] == 0;
    }

    /** 第 degree 次项的系数 */
    int getCoefficient(int degree) {
        // Counts back from the end: for {3, 1}, degree 0 reads index 1 (value 1) and degree 1
        // reads index 0 (value 3).
        return coefficients[coefficients.length - 1 - degree];
    }

    int evaluateAt(int a) {
        int result = 0;
        for (int coefficient : coefficients) {
            // Horner's scheme: multiply the running result by a, then add the next coefficient,
            // from the highest degree down.
            result = field.add(field.multiply(a, result), coefficient);
        }
        return result;
    }

    GfPoly add(GfPoly other) {
        int length = Math.max(coefficients.length, other.coefficients.length);
        int[] sum = new int[length];
        // Walks by degree so polynomials of unequal length line up on their constant terms; absent
        // terms count as 0.
        for (int degree = 0; degree < length; degree++) {
            int a = degree <= getDegree() ? getCoefficient(degree) : 0;
            int b = degree <= other.getDegree() ? other.getCoefficient(degree) : 0;
            sum[length - 1 - degree] = field.add(a, b);
        }
        return new GfPoly(field, sum);
    }

    GfPoly subtract(GfPoly other) {
        return add(other.negative());
    }

    GfPoly multiply(GfPoly other) {
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // Terms i and j both count from the highest degree, so their product belongs at
                // index i + j.
                product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
            }
        }
        return new GfPoly(field, product);
    }

    GfPoly multiplyScalar(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, product);
    }

    GfPoly multiplyByMonomial(int degree, int coefficient) {
        // The extra degree slots at the end stay 0, shifting every term up by degree while
        // coefficient scales each one.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GfPoly(field, product);
    }

    /** 系数已在构造时去掉前导的 0，本身即是规范形式 */
    GfPoly normalize() {
        return this;
    }

    private GfPoly negative() {
        int[] negated = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            // Negation is 0 minus each coefficient in the field.
            negated[i] = field.subtract(0, coefficients[i]);
        }
        return new GfPoly(field, negated);
    }
}
