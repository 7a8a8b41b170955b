// Stand-in for Universal Image Loader's obfuscated ImageLoader name: hands its log tag on to the served ImageLoader.
package com.nostra13.universalimageloader.core;

public final class u3d19 {

    public static final String ஊ = ImageLoader.TAG;

    private u3d19() {
    }
}
