/*
 * Corrects a received Reed-Solomon codeword in place over GaloisField.FIELD. decode evaluates the
 * received polynomial at field.exp(1..twoS) to get the syndromes and returns 0 untouched if all
 * are zero. Otherwise runEuclid turns x^twoS and the syndrome polynomial into an error locator
 * sigma and evaluator omega. findErrorLocations finds sigma's roots and findErrorMagnitudes
 * applies Forney's formula to them. decode then subtracts each magnitude at its array position,
 * and any inconsistency throws ChecksumException.
 */
package unnamed;

import com.google.zxing.ChecksumException;

public final class ErrorCorrector {

    private final GaloisField field = GaloisField.FIELD;

    /**
     * Tries every nonzero element i and records inverse(i) whenever i is a root of the locator,
     * stopping once degree-many roots are found; finding fewer (degree 3 but only 2 roots) means
     * the errors cannot be located and throws.
     */
    private int[] findErrorLocations(GfPoly errorLocator) throws ChecksumException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    private int[] findErrorMagnitudes(GfPoly errorEvaluator, GfPoly errorLocator, int[] errorLocations) {
        int errorLocatorDegree = errorLocator.getDegree();
        // Coefficient i of the locator times i gives the derivative's degree i-1 term, stored at
        // index degree - i, so the array runs highest degree first.
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] =
                    field.multiply(i, errorLocator.getCoefficient(i));
        }
        GfPoly formalDerivative = new GfPoly(field, formalDerivativeCoefficients);

        // This is directly applying Forney's Formula
        int s = errorLocations.length;
        int[] result = new int[s];
        // For each location X the magnitude is -omega(X^-1) divided by sigma'(X^-1).
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Extended Euclid on a and b, stopping once the remainder's degree falls below k/2; t tracks
     * the multiplier of b and becomes sigma, the final remainder becomes omega, and both are
     * scaled so sigma's constant term is 1.
     */
    private GfPoly[] runEuclid(GfPoly a, GfPoly b, int k) throws ChecksumException {
        // Assume a's degree is >= b's
        if (a.getDegree() < b.getDegree()) {
            GfPoly temp = a;
            a = b;
            b = temp;
        }

        GfPoly rLast = a;
        GfPoly r = b;
        GfPoly tLast = field.getZero();
        GfPoly t = field.getOne();

        // Run Euclidean algorithm until r's degree is less than k/2
        while (r.getDegree() >= k / 2) {
            GfPoly rLastLast = rLast;
            GfPoly tLastLast = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {
                // Oops, Euclidean algorithm already terminated?
                throw ChecksumException.getChecksumInstance();
            }
            r = rLastLast;
            GfPoly q = field.getZero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Polynomial long division: each pass cancels r's leading term with a scaled monomial
            // shift of rLast and adds that monomial to the quotient.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            // Multiplier recurrence t = q*tLast - tLastLast, kept in step with the remainders.
            t = q.multiply(tLast).subtract(tLastLast).normalize();
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        // A zero constant term cannot be scaled to 1, so the locator is unusable.
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        return new GfPoly[]{t.multiplyScalar(inverse), r.multiplyScalar(inverse)};
    }

    public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
        GfPoly poly = new GfPoly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        int hasError = 0;
        // Syndrome S_i is stored at index twoS - i, so S_twoS lands at index 0.
        for (int i = twoS; i > 0; i--) {
            int eval = poly.evaluateAt(field.exp(i));
            syndromeCoefficients[twoS - i] = eval;
            if (eval != 0) {
                hasError = 1;
            }
        }
        if (hasError == 0) {
            return 0;
        }
        GfPoly knownErrors = field.getOne();
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = field.exp(received.length - 1 - erasure);
                GaloisField galoisField = field;
                GfPoly term = new GfPoly(galoisField, new int[]{galoisField.subtract(0, b), 1});
                knownErrors = knownErrors.multiply(term);
            }
        }
        GfPoly syndrome = new GfPoly(field, syndromeCoefficients);
        GfPoly[] sigmaOmega =
                runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        GfPoly sigma = sigmaOmega[0];
        GfPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A location alpha^p counts from the array's end: length 10 with log 2 gives index 7;
            // a log at or beyond the length gives a negative index.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw ChecksumException.getChecksumInstance();
            }
            received[position] = field.subtract(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }
}
