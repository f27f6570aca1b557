// Stand-in for ImagePicker's ImagePickType (com.lwkandroid.imagepicker, not served on Maven
// Central): take a photo only, pick one image, or pick several.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    ONLY_CAMERA,
    SINGLE,
    MULTI
}
