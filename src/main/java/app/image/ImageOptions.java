package app.image;

import app.util.DensityUtils;

/**
 * How AppUtils.loadImage draws an image: the corner radius in pixels.
 */
public class ImageOptions {
    public int radius;

    public static ImageOptions create(int radiusDp) {
        ImageOptions options = new ImageOptions();
        options.radius = DensityUtils.dp2px(radiusDp);
        return options;
    }
}
