/*
 * Mutable 3x3 double matrix with static helpers that write results into a caller-supplied output
 * object and instance methods that change this matrix in place. Element (row, column) lives at
 * values[row*3+column], and the array is public so callers may read or write it directly.
 * Operations cover multiplication, matrix-vector transformation, addition, transposition,
 * determinant and inversion by cofactors.
 */
package unnamed;

public class Matrix3 {
    /**
     * Methods index entries 0 to 8 directly, so a replacement array must have at least nine
     * elements.
     */
    public double[] values;

    public Matrix3() {
        // row-major 3x3 storage
        this.values = new double[9];
    }

    /**
     * Computes matrix33 = matrix3 * matrix32, each result entry (r,c) being row r of the first
     * dotted with column c of the second. Every input entry is read into a local before setValues
     * writes, so matrix33 may be the same object as either input. Example: result index 1 uses
     * first-matrix indexes 0,1,2 and second-matrix indexes 1,4,7.
     */
    public static void multiply(Matrix3 matrix3, Matrix3 matrix32, Matrix3 matrix33) {
        double[] dArr = matrix3.values;
        double d = dArr[0];
        double[] dArr2 = matrix32.values;
        double d2 = dArr2[0];
        double d3 = dArr[1];
        double d4 = dArr2[3];
        double d5 = dArr[2];
        double d6 = dArr2[6];
        double d7 = dArr[0];
        double d8 = dArr2[1];
        double d9 = dArr[1];
        double d10 = dArr2[4];
        double d11 = dArr[2];
        double d12 = dArr2[7];
        double d12_1 = dArr[0];
        double d13 = dArr2[2];
        double d14 = dArr[1];
        double d15 = dArr2[5];
        double d16 = dArr[2];
        double d17 = dArr2[8];
        double d17_1 = dArr[3];
        double d18 = dArr2[0];
        double d19 = dArr[4];
        double d20 = dArr2[3];
        double d21 = dArr[5];
        double d22 = dArr2[6];
        double d23 = dArr[3];
        double d24 = dArr2[1];
        double d25 = dArr[4];
        double d26 = dArr2[4];
        double d27 = dArr[5];
        double d28 = dArr2[7];
        double d28_1 = dArr[3];
        double d29 = dArr2[2];
        double d30 = dArr[4];
        double d31 = dArr2[5];
        double d32 = dArr[5];
        double d33 = dArr2[8];
        double d33_1 = dArr[6];
        double d34 = dArr2[0];
        double d35 = dArr[7];
        double d36 = dArr2[3];
        double d37 = dArr[8];
        double d38 = dArr2[6];
        double d39 = dArr[6];
        double d40 = dArr2[1];
        double d41 = dArr[7];
        double d42 = dArr2[4];
        double d43 = dArr[8];
        double d44 = dArr2[7];
        // The last argument reuses earlier locals: d39, d41, d43 are row 2 of the first matrix and
        // d13, d15, d17 are column 2 of the second.
        matrix33.setValues((d * d2) + (d3 * d4) + (d5 * d6), (d7 * d8) + (d9 * d10) + (d11 * d12), (d12_1 * d13) + (d14 * d15) + (d16 * d17), (d17_1 * d18) + (d19 * d20) + (d21 * d22), (d23 * d24) + (d25 * d26) + (d27 * d28), (d28_1 * d29) + (d30 * d31) + (d32 * d33), (d33_1 * d34) + (d35 * d36) + (d37 * d38), (d39 * d40) + (d41 * d42) + (d43 * d44), (d39 * d13) + (d41 * d15) + (d43 * d17));
    }

    /**
     * Writes vector32 = matrix3 * vector3; the input components and the y and z results are held
     * in locals before vector32 is touched, so vector32 may be vector3 itself. Example: a matrix
     * with diagonal 2 and zeros elsewhere maps (1,2,3) to (2,4,6).
     */
    public static void transform(Matrix3 matrix3, Vector3 vector3, Vector3 vector32) {
        double[] dArr = matrix3.values;
        double d = dArr[0];
        double d2 = vector3.x;
        double d3 = dArr[1];
        double d4 = vector3.y;
        double d5 = dArr[2];
        double d6 = vector3.z;
        double d7 = (dArr[3] * d2) + (dArr[4] * d4) + (dArr[5] * d6);
        double d8 = (dArr[6] * d2) + (dArr[7] * d4) + (dArr[8] * d6);
        vector32.x = (d * d2) + (d3 * d4) + (d5 * d6);
        vector32.y = d7;
        vector32.z = d8;
    }

    /**
     * Element-wise sum into matrix33; each output index depends only on the same index of the
     * inputs, so any of the three may alias.
     */
    public static void add(Matrix3 matrix3, Matrix3 matrix32, Matrix3 matrix33) {
        double[] dArr = matrix33.values;
        double[] dArr2 = matrix3.values;
        double d = dArr2[0];
        double[] dArr3 = matrix32.values;
        dArr[0] = d + dArr3[0];
        dArr[1] = dArr2[1] + dArr3[1];
        dArr[2] = dArr2[2] + dArr3[2];
        dArr[3] = dArr2[3] + dArr3[3];
        dArr[4] = dArr2[4] + dArr3[4];
        dArr[5] = dArr2[5] + dArr3[5];
        dArr[6] = dArr2[6] + dArr3[6];
        dArr[7] = dArr2[7] + dArr3[7];
        dArr[8] = dArr2[8] + dArr3[8];
    }

    public void setValues(double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9) {
        double[] dArr = this.values;
        dArr[0] = d;
        dArr[1] = d2;
        dArr[2] = d3;
        dArr[3] = d4;
        dArr[4] = d5;
        dArr[5] = d6;
        dArr[6] = d7;
        dArr[7] = d8;
        dArr[8] = d9;
    }

    /**
     * In-place element-wise counterpart of add; passing this doubles every entry.
     */
    public void addMatrix(Matrix3 matrix3) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.values;
            dArr[i] = dArr[i] + matrix3.values[i];
        }
    }

    /**
     * Passing this sets every entry to zero.
     */
    public void subtractMatrix(Matrix3 matrix3) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.values;
            dArr[i] = dArr[i] - matrix3.values[i];
        }
    }

    /**
     * Prints the nine entries in storage order as one flat list without row breaks, e.g. the
     * identity gives { 1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0 }.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        for (int i = 0; i < 9; i++) {
            sb.append(Double.toString(this.values[i]));
            if (i < 8) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb.toString();
    }

    /**
     * Swaps the three off-diagonal pairs (1,3), (2,6) and (5,7); the diagonal indexes 0, 4 and 8
     * stay put.
     */
    public void transpose() {
        double[] dArr = this.values;
        double d = dArr[1];
        dArr[1] = dArr[3];
        dArr[3] = d;
        double d2 = dArr[2];
        dArr[2] = dArr[6];
        dArr[6] = d2;
        double d3 = dArr[5];
        dArr[5] = dArr[7];
        dArr[7] = d3;
    }

    /**
     * The three entries that would be overwritten before being read (1, 2, 5) are saved first, so
     * matrix3 may be this and the result is still a correct transpose.
     */
    public void transposeTo(Matrix3 matrix3) {
        double[] dArr = this.values;
        double d = dArr[1];
        double d2 = dArr[2];
        double d3 = dArr[5];
        double[] dArr2 = matrix3.values;
        dArr2[0] = dArr[0];
        dArr2[1] = dArr[3];
        dArr2[2] = dArr[6];
        dArr2[3] = d;
        dArr2[4] = dArr[4];
        dArr2[5] = dArr[7];
        dArr2[6] = d2;
        dArr2[7] = d3;
        dArr2[8] = dArr[8];
    }

    /**
     * No bounds check on row or column: get(1, 2) reads index 5, get(0, 3) silently returns entry
     * (1,0), and an index past 8 throws ArrayIndexOutOfBoundsException.
     */
    public double get(int i, int i2) {
        return this.values[(i * 3) + i2];
    }

    /**
     * Column i occupies indexes i, i+3 and i+6; e.g. setColumn(2, v) writes v.x, v.y, v.z to
     * indexes 2, 5, 8.
     */
    public void setColumn(int i, Vector3 vector3) {
        double[] dArr = this.values;
        dArr[i + 0] = vector3.x;
        dArr[i + 3] = vector3.y;
        dArr[i + 6] = vector3.z;
    }

    public void setElement(int i, int i2, double d) {
        this.values[(i * 3) + i2] = d;
    }

    /**
     * Only indexes 0, 4 and 8 change; off-diagonal entries keep their values, so setZero must come
     * first to get a scaled identity.
     */
    public void setDiagonal(double d) {
        double[] dArr = this.values;
        dArr[0] = d;
        dArr[4] = d;
        dArr[8] = d;
    }

    public void copyFrom(Matrix3 matrix3) {
        double[] dArr = this.values;
        double[] dArr2 = matrix3.values;
        dArr[0] = dArr2[0];
        dArr[1] = dArr2[1];
        dArr[2] = dArr2[2];
        dArr[3] = dArr2[3];
        dArr[4] = dArr2[4];
        dArr[5] = dArr2[5];
        dArr[6] = dArr2[6];
        dArr[7] = dArr2[7];
        dArr[8] = dArr2[8];
    }

    public void setZero() {
        double[] dArr = this.values;
        dArr[0] = 0.0d;
        dArr[1] = 0.0d;
        dArr[2] = 0.0d;
        dArr[3] = 0.0d;
        dArr[4] = 0.0d;
        dArr[5] = 0.0d;
        dArr[6] = 0.0d;
        dArr[7] = 0.0d;
        dArr[8] = 0.0d;
    }

    public void scale(double d) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.values;
            dArr[i] = dArr[i] * d;
        }
    }

    /**
     * Cofactor expansion along row 0. Example: diagonal 2, 3, 4 with zeros elsewhere gives
     * 2*(3*4-0) = 24.
     */
    public double determinant() {
        return (get(0, 0) * ((get(1, 1) * get(2, 2)) - (get(2, 1) * get(1, 2)))) - (get(0, 1) * ((get(1, 0) * get(2, 2)) - (get(2, 0) * get(1, 2)))) + (get(0, 2) * ((get(1, 0) * get(2, 1)) - (get(2, 0) * get(1, 1))));
    }

    public void setIdentity() {
        double[] dArr = this.values;
        dArr[0] = 1.0d;
        dArr[1] = 0.0d;
        dArr[2] = 0.0d;
        dArr[3] = 0.0d;
        dArr[4] = 1.0d;
        dArr[5] = 0.0d;
        dArr[6] = 0.0d;
        dArr[7] = 0.0d;
        dArr[8] = 1.0d;
    }

    /**
     * Writes the adjugate (transposed cofactors) times 1/determinant into matrix3 and returns
     * true; only an exact 0.0 determinant returns false and leaves matrix3 unchanged, so
     * near-singular input still yields very large entries. All reads happen before setValues, so
     * matrix3 may be this. Example: diagonal 2, 4, 8 gives determinant 64 and index 0 = (4*8)/64 =
     * 0.5.
     */
    public boolean inverse(Matrix3 matrix3) {
        double determinant = determinant();
        if (determinant == 0.0d) {
            return false;
        }
        double d = 1.0d / determinant;
        double[] dArr = this.values;
        matrix3.setValues(((dArr[4] * dArr[8]) - (dArr[7] * dArr[5])) * d, (-((dArr[1] * dArr[8]) - (dArr[7] * dArr[2]))) * d, ((dArr[1] * dArr[5]) - (dArr[4] * dArr[2])) * d, (-((dArr[3] * dArr[8]) - (dArr[5] * dArr[6]))) * d, ((dArr[0] * dArr[8]) - (dArr[6] * dArr[2])) * d, (-((dArr[0] * dArr[5]) - (dArr[3] * dArr[2]))) * d, ((dArr[3] * dArr[7]) - (dArr[6] * dArr[4])) * d, (-((dArr[0] * dArr[7]) - (dArr[6] * dArr[1]))) * d, ((dArr[0] * dArr[4]) - (dArr[3] * dArr[1])) * d);
        return true;
    }
}
