// Stand-in for fresco's nativeimagetranscoder (com.facebook.fresco:nativeimagetranscoder:2.6.0, not
// in pom.xml): its NativeJpegTranscoder resizes and rotates JPEGs in Fresco's native library, which
// this host, the JVM under Robolectric, can't load. Fresco's NativeImageTranscoderFactory creates
// this factory by name; it offers no native transcoder, so Fresco's own SimpleImageTranscoder does
// the work.
package com.facebook.imagepipeline.nativecode;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

public class NativeJpegTranscoderFactory implements ImageTranscoderFactory {

    public NativeJpegTranscoderFactory(int maxBitmapSize, boolean useDownSamplingRatio,
                                       boolean ensureTranscoderLibraryLoaded) {
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return null;
    }
}
