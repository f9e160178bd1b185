/*
 * Stand-in for ImagePicker's com.github.dhaval2404.imagepicker.ImagePicker
 * (com.github.dhaval2404:imagepicker, not served on Maven Central). start() asks the system for an
 * image (ACTION_GET_CONTENT, or ACTION_IMAGE_CAPTURE for cameraOnly) with the caller's request
 * code; the crop/compress/size settings travel as extras and are not applied here. A picker
 * error comes back as RESULT_ERROR with its message in EXTRA_ERROR.
 */
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";
    public static final String EXTRA_MAX_SIZE = "extra.max_size";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    public static final String EXTRA_CROP = "extra.crop";

    public static final Companion Companion = new Companion();

    public static Builder with(Fragment fragment) {
        return Companion.with(fragment);
    }

    public static String getError(Intent data) {
        return Companion.getError(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown Error!";
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean crop;
        private boolean cameraOnly;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder galleryOnly() {
            cameraOnly = false;
            return this;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            // With neither cameraOnly nor galleryOnly called, the library first asks the user to
            // choose camera or gallery; this stub goes straight to the gallery.
            if (cameraOnly) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            intent.putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_SIZE, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
