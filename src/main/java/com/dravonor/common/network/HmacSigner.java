/*
 * Computes an HMAC with the algorithm named by an HmacType and returns either the raw bytes or
 * their hex form. computeHmac returns null instead of throwing when the data or key is null or
 * empty, or when the key or algorithm is rejected.
 */
package com.dravonor.common.network;

import android.text.TextUtils;
import android.util.Log;

import com.dravonor.common.util.decrypt.HexUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    private static final String TAG = "HmacSigner";

    public HmacSigner() {
    }

    public static byte[] hmacBytes(HmacType alg, byte[] data, byte[] key) {
        return computeHmac(alg, data, key);
    }

    public static String hmacHex(HmacType alg, String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return null;
        }
        // getBytes uses the platform default charset, so data and key are encoded that way before
        // signing.
        return hmacHexBytes(alg, data.getBytes(), key.getBytes());
    }

    public static String hmacHexBytes(HmacType alg, byte[] data, byte[] key) {
        return HexUtils.bytesToHex(hmacBytes(alg, data, key));
    }

    private static byte[] computeHmac(HmacType alg, byte[] data, byte[] key) {
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, alg.getTypeName());
            Mac mac = Mac.getInstance(alg.getTypeName());
            mac.init(keySpec);
            return mac.doFinal(data);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }
}
