/*
 * Finds PDF417 symbols with Pdf417Detector and decodes each detected point set into a Result
 * tagged PDF_417, with the error-correction level and, when present, Pdf417Metadata attached.
 * decode does a single-symbol search and keeps only the first result. decodeMultiple and
 * decodeWithHints search for every symbol and report format or checksum failures as
 * NotFoundException. Two helpers derive the size bounds given to the scanning decoder from
 * distances between pairs of detected points.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads PDF417 barcodes, either the first one found or all of them.
 */
public final class Pdf417MultiReader implements Reader, BarcodeDecoder {


	/**
	 * Locates and decodes the PDF417 codes in an image.
	 */
	private static Result[] decodeBarcodes(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
		List<Result> results = new ArrayList<Result>();
		Pdf417DetectorResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
		for (ResultPoint[] points : detectorResult.getPoints()) {
			// Points 4 to 7 go to the scanning decoder by position, and the size range is worked
			// out from pairs of all eight points.
			DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minModuleSize(points), maxModuleSize(points));
			Result result = new Result(decoderResult.㷉(), decoderResult.ע(), points, BarcodeFormat.PDF_417);
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.Ꮅ());
			// Extra metadata is attached only when the decoder supplied it.
			Pdf417Metadata pdf417Metadata = (Pdf417Metadata) decoderResult.㚕();
			if (pdf417Metadata != null) {
				result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417Metadata);
			}
			results.add(result);
		}
		return results.toArray(new Result[results.size()]);
	}

	private static int maxModuleSize(ResultPoint[] points) {
		int a,b,c,d;
		a = xDistance(points[0], points[4]);
		// Two of the four distances are scaled by 17/18 in integer math, for example 36*17/18 = 34
		// and 20*17/18 = 18 after truncation. A pair with a missing point gives 0, so it cannot
		// raise the maximum.
		b = xDistance(points[6], points[2]) * 17 / 18;
		c = xDistance(points[1], points[5]);
		d = xDistance(points[7], points[3]) * 17 / 18;
		int max = Math.max(a, b);
		int max1 = Math.max(c, d);
		return Math.max(max, max1);
	}

	private static int minModuleSize(ResultPoint[] points) {
		int a,b,c,d;
		// For a and c, a missing point gives Integer.MAX_VALUE, so that pair cannot set the
		// minimum.
		a = xDistanceOrMax(points[0], points[4]);
		b = xDistanceOrMax(points[6], points[2]) * 17 / 18;
		c = xDistanceOrMax(points[1], points[5]);
		d = xDistanceOrMax(points[7], points[3]) * 17 / 18;
		int min = Math.min(a, b);
		int min1 = Math.min(c, d);
		return Math.min(min, min1);
	}

	private static int xDistanceOrMax(ResultPoint a, ResultPoint b) {
		if (a == null || b == null) {
			return Integer.MAX_VALUE;
		} else {
			// The absolute difference of the two 㝜() values, cut to an int by the cast.
			return (int) Math.abs(a.㝜() - b.㝜());
		}
	}

	private static int xDistance(ResultPoint a, ResultPoint b) {
		if (a == null || b == null) {
			return 0;
		} else {
			return (int) Math.abs(a.㝜() - b.㝜());
		}
	}

	@Override
	public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
		// Null hints go straight through to the multi-symbol search.
		return decodeWithHints(image, null);
	}

	@Override
	public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
		return decode(image, null);
	}

	@Override
	public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
		Result[]  results = decodeBarcodes(image, hints, false);
		// An empty array means detection found no point sets, so this is reported as not found.
		if (results == null || results.length == 0 || results[0] == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		return results[0];
	}

	@Override
	public void reset() {
		// do nothing
	}

	@Override
	public Result[] decodeWithHints(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
		try {
			return decodeBarcodes(image, hints, true);
		} catch (FormatException | ChecksumException ignored) {
			// Callers of the multi-symbol search only ever see NotFoundException, whichever stage
			// failed.
			throw NotFoundException.getNotFoundInstance();
		}
	}
}
