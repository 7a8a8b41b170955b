/*
 * Parses dotted major.minor.patch version strings, defaulting to 1.0.0, and orders versions by
 * major, then minor, then patch.
 */
package unnamed;

public final class Version implements Comparable {
	private int major = 1;
	private int minor = 0;
	public int patch = 0;

	private Version(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	/**
	 * Parsing stops at the first failing part: earlier parts keep their parsed values and later
	 * ones keep their defaults. For example, 2.x.5 becomes 2.0.0, 3.4 becomes 3.4.0, and a null
	 * name stays 1.0.0.
	 */
	public Version(String name) {
		try {
			String[] info = name.split("\\.");
			major = Integer.parseInt(info[0]);
			minor = Integer.parseInt(info[1]);
			patch = Integer.parseInt(info[2]);
		} catch (Exception e) {
		}
	}

	private boolean isSameMajorMinor(Version other) {
		if (other == null) {
			return false;
		} else {
			return this.major == other.major && this.minor == other.minor;
		}
	}

	@Override
	public final int compareTo(Object other) {
		return this.compareVersion((Version) other);
	}

	@Override
	public final String toString() {
		return this.major + "." + this.minor + "." + this.patch;
	}

	/**
	 * A null argument counts as smaller. Otherwise the result is the difference of the first part
	 * that differs, so 1.4.0 against 1.2.9 gives 2.
	 */
	public final int compareVersion(Version other) {
		if (other == null) {
			return 1;
		} else if (this.major != other.major) {
			return this.major - other.major;
		} else if (this.minor != other.minor) {
			return this.minor - other.minor;
		} else {
			return this.patch - other.patch;
		}
	}
}
