// Stand-in for the CSJ (Pangle) ad SDK, "openvk" edition: an ad's image as the SDK hands it over.
package com.bykv.vk.openvk;

public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
