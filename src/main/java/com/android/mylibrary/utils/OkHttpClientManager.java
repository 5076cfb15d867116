/*
 * Holds one lazily created OkHttpClient whose cookie store accepts every cookie, and exposes it
 * through two delegates: PostDelegate sends form-encoded fields and UploadDelegate sends a
 * multipart form with one file. Both build a tagged Request and block in execute() until the
 * Response arrives, so cancelTag can stop any call that shares a tag. Cookies live in the client's
 * CookieManager, and clearSession empties that store.
 */
package com.android.mylibrary.utils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;

/**
 * One shared OkHttpClient for the app. Requests are synchronous; the caller runs them off the main
 * thread. Cookies are kept, so the server session set at login goes with every later request.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    private PostDelegate mPostDelegate = new PostDelegate();
    private UploadDelegate mUploadDelegate = new UploadDelegate();

    /**
     * A null CookieStore makes CookieManager use its default in-memory store, so cookies last only
     * as long as the process.
     */
    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from each building a client.
     */
    public static OkHttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Matches the tag object given to post, so every call started with that tag is cancelled
     * together.
     */
    public static void cancelTag(Object tag) {
        getInstance().mOkHttpClient.cancel(tag);
    }

    /**
     * Forgets the server session (its cookies), as at logout.
     */
    public static void clearSession() {
        ((CookieManager) getInstance().mOkHttpClient.getCookieHandler()).getCookieStore().removeAll();
    }

    public PostDelegate getPostDelegate() {
        return mPostDelegate;
    }

    public UploadDelegate _getUploadDelegate() {
        return mUploadDelegate;
    }

    /**
     * Form POST (application/x-www-form-urlencoded) of every entry in params.
     */
    public class PostDelegate {

        /**
         * Each map entry becomes one encoded field in the map's iteration order; params must not
         * be null. The Response comes back open, so the caller reads and closes its body.
         */
        public Response post(String url, Map<String, String> params, Object tag) throws IOException {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            Request request = new Request.Builder()
                    .url(url)
                    .post(builder.build())
                    .tag(tag)
                    .build();
            // Runs on the calling thread and throws IOException when the network fails or the call
            // is cancelled; a non-2xx status still comes back as a Response.
            return mOkHttpClient.newCall(request).execute();
        }
    }

    /**
     * Multipart POST: the file under fileKey, plus every entry in params as a form field.
     */
    public class UploadDelegate {

        public Response post(String url, String fileKey, File file, Map<String, String> params, Object tag) throws IOException {
            // FORM gives the body the multipart/form-data type.
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // The file part goes after the fields, takes the file's own name as filename and is
            // read from disk as raw bytes when the request is written.
            builder.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            Request request = new Request.Builder()
                    .url(url)
                    .post(builder.build())
                    .tag(tag)
                    .build();
            // Blocks like the form post; status codes are left to the caller.
            return mOkHttpClient.newCall(request).execute();
        }
    }
}
