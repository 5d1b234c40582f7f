/*
 * Checks GameHelper.verifyPurchase with a fresh RSA key pair. A SHA1withRSA signature over the
 * exact purchase text verifies, while changed text or an empty or non-Base64 signature gives
 * false, and a malformed key throws IOException.
 */
package app.game.boot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

    @Test
    public void aPurchaseCountsOnlyWithItsOwnSignatureUnderThePublicKey() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The key goes in as Base64 of the X.509-encoded public key.
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        String purchase = "{\"productId\":\"adsfree.1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(GameHelper.verifyPurchase(publicKey, purchase, signature));
        // Same signature with a changed product id: any edit of the signed bytes must fail.
        assertFalse(GameHelper.verifyPurchase(publicKey, purchase.replace("adsfree", "match3hammer"), signature));
        assertFalse(GameHelper.verifyPurchase(publicKey, purchase, ""));
        assertFalse(GameHelper.verifyPurchase(publicKey, purchase, "not base64 !"));
        // A bad key gives an exception rather than false, so callers must handle IOException.
        assertThrows(IOException.class, () -> GameHelper.verifyPurchase("AAAA", purchase, signature));
    }
}
