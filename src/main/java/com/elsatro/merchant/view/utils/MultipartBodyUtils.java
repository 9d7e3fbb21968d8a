package com.elsatro.merchant.view.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart parts for file uploads (RetrofitInterface.upload).
 */
public class MultipartBodyUtils {

    /**
     * The file at filePath as the form field "file", keeping its file name.
     */
    public static MultipartBody.Part getPart(String filePath) {
        File file = new File(filePath);
        // Sent as plain bytes whatever the file holds; the file name goes with it in the "file"
        // form field.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
