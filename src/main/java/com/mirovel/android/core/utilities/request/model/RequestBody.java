/*
 * Builds an okhttp request body from a URL-encoded post string. When base64Key is non-empty, the
 * body sent is the XOR-encrypted form of the encoded string, and a SHA-256 hex checksum is
 * computed over the key followed by the encoded string. When the key is empty, the encoded string
 * is sent as it is, and the checksum and encrypted fields stay null. Instances come only from the
 * static create factory, and toString returns the URL-decoded text.
 */
package com.mirovel.android.core.utilities.request.model;

import com.mirovel.android.core.utilities.secure.SecureUtilities;
import com.mirovel.android.core.utilities.string.StringUtilities;

import okhttp3.MediaType;

/**
 * Wraps an okhttp request body; when a key is given the body is XOR-encrypted and a checksum is computed.
 */
public class RequestBody {

    private String encodedPostBody;

    /**
     * Decoded copy read only by toString, so logs show readable text while the wire carries the
     * encoded or encrypted form.
     */
    private String postBody;
    private String checkSum;
    private String encryptedPostBody;
    private okhttp3.RequestBody requestBody;

    private RequestBody(MediaType mediaType, String base64Key, String encodedPostBody) {

        this.encodedPostBody = encodedPostBody;

        this.postBody = StringUtilities.urlDecode(this.encodedPostBody);

        if (StringUtilities.notEmpty(base64Key)) {

            // The hash covers the encoded body, not the encrypted one, with the key placed in
            // front of it.
            this.checkSum = SecureUtilities.getSHA256Hex(base64Key + this.encodedPostBody);

            this.encryptedPostBody = SecureUtilities.encyrptXor(base64Key, this.encodedPostBody);

            this.requestBody = okhttp3.RequestBody.create(mediaType, this.encryptedPostBody);

        } else {

            this.requestBody = okhttp3.RequestBody.create(mediaType, this.encodedPostBody);

        }

    }


    public static RequestBody create(MediaType mediaType, String base64Key, String content) {

        return new RequestBody(mediaType, base64Key, content);

    }

    public okhttp3.RequestBody getRequestBody() {

        return requestBody;

    }

    public String getEncodedPostBody() {

        return encodedPostBody;

    }

    public String getCheckSum() {

        return checkSum;

    }

    public String getEncryptedPostBody() {

        return encryptedPostBody;

    }

    @Override
    public String toString() {

        return this.postBody;

    }

}
