/*
 * Checks a session token's HMAC signature and whether it is a guest's. Every failure becomes a
 * JvException, whether it is an unknown algorithm, a bad key, bad Base64 or a mismatch.
 */
package app.coinflip;

import bitpit.launcher.util.exception.JvException;

import com.auth0.android.jwt.JWT;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Checks on session tokens. */
final class JwtChecks {
    /** Checks the signature with key by the HMAC algorithm that the header names (HS256, HS384, HS512). */
    static void verify(JWT jwt, SignatureKey key) throws JvException {
        String alg = jwt.getHeader().get("alg");
        String token = jwt.toString();
        byte[] expected;
        byte[] signature;
        try {
            if (alg == null || !alg.startsWith("HS")) throw new GeneralSecurityException("unsupported alg " + alg);
            // HS256 becomes HmacSHA256; an unknown suffix throws NoSuchAlgorithmException, which
            // the catch below turns into a JvException.
            Mac mac = Mac.getInstance("HmacSHA" + alg.substring(2));
            mac.init(new SecretKeySpec(key.secret, mac.getAlgorithm()));
            // The signed bytes are the header and payload, everything before the last dot.
            expected = mac.doFinal(token.substring(0, token.lastIndexOf('.')).getBytes(StandardCharsets.US_ASCII));
            signature = Base64.getUrlDecoder().decode(jwt.getSignature());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new JvException(e.getMessage(), e);
        }
        // isEqual takes the same time wherever the arrays first differ.
        if (!MessageDigest.isEqual(expected, signature)) throw new JvException("bad signature", null);
    }

    /** A guest's token names no email. */
    static boolean isGuest(JWT jwt) {
        return jwt.getClaim("eml").asString() == null;
    }
}
