/*
 * Computes the short app-signature hashes from this package's name and its signing certificates,
 * one hash per signature, and returns them in a list.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app-signature hashes the SMS Retriever looks for at the end of an OTP message (sent to the
 * server as "app_sig"): 11 Base64 characters of SHA-256("package signature").
 */
public class SavedAccounts {

    private final Context context;

    public SavedAccounts(Context context) {
        this.context = context;
    }

    public ArrayList<String> getAccounts() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return hashes;
            }
            for (Signature signature : signatures) {
                // A fresh digest is created for each signature, so earlier input does not leak
                // into the next hash.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update((packageName + " " + signature.toCharsString()).getBytes(StandardCharsets.UTF_8));
                // Nine bytes are 72 bits, which encode to 12 unpadded Base64 characters; the first
                // 11 are kept.
                byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
                String base64 = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
                hashes.add(base64.substring(0, 11));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashes;
    }
}
