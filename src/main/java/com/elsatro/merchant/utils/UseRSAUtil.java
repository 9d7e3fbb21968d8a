package com.elsatro.merchant.utils;

/**
 * RSA encryption of request bodies with the server's public key. No public key is part of the
 * sources, so none is configured here: encryption always fails with a clear message. Its only
 * caller, PostBody.toBodyString, is unused (bodies are sent as plain JSON by PostBody.toBody).
 */
public class UseRSAUtil {

    public static String encryptByPublicKey(String data) throws Exception {
        // Every call throws, so callers never get encrypted output from this method.
        throw new IllegalStateException("RSA encryption unavailable: no server public key is configured");
    }
}
