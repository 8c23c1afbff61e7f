/*
 * One Supplier class whose int kind picks what get returns: a prepared exception, the Firebase
 * Remote Config instance, a fresh AES key, or a fixed message string.
 */
package id;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.security.NoSuchAlgorithmException;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import javax.crypto.KeyGenerator;

public final class ConstantSupplier implements Supplier {
    /**
     * Fixed at construction; kinds 0 to 5 have their own branches and any other value yields the
     * default string.
     */
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Returned, not thrown, so it fits Optional.orElseThrow, which throws whatever the
                // supplier gives, as MixedRxAdapter kind 3 does.
                return new NoSuchElementException("Url is empty.");
            case 1:
                return FirebaseApp.getInstance().get(FirebaseRemoteConfig.class);
            case 2:
                // Each call makes a new 128-bit key; a missing AES provider surfaces as an
                // unchecked exception.
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128);
                    return keyGenerator.generateKey();
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("Crypto service initialization error", e);
                }
            case 3:
                return "Exception during Disconnect of connection loop of actor.";
            case 4:
                return "Exception in handling actor onActivityCRx.";
            case 5:
                return "Exception on Pong message handling.";
            default:
                return "heartbeat";
        }
    }
}
