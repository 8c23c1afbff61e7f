/*
 * Value class pairing an int strategy with a read-only view of a cipher list, with equality,
 * hashing and text output built from both fields. Equality compares the lists element by element
 * through an equivalence adapter and only then compares the strategy numbers.
 */
package cipher;

import collect.CollectionUtils;
import collect.EquivalenceAdapter;

import text.TextUtils;

import formatting.MessageFormatter;

import app.presenter.StateActionFactory;

import mapping.MultiExtractor;

import common.ServiceContainer;

import java.util.Objects;

import java.util.Collections;
import java.util.List;

public final class CipherInfo {
    public final List ciphers;
    public final int strategy;

    public CipherInfo(int strategy, List list) {
        // Collections.unmodifiableList wraps rather than copies, so later changes to the caller's
        // list still show through here.
        this.ciphers = Collections.unmodifiableList(list);
        this.strategy = strategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CipherInfo.class == obj.getClass()) {
            CipherInfo cipherInfo = (CipherInfo) obj;
            // Elements are compared pairwise using the adapter's equivalence, not plain equals;
            // the strategy check runs only when the lists match.
            if (CollectionUtils.elementsEqual(this.ciphers, cipherInfo.ciphers, new EquivalenceAdapter(new StateActionFactory(14)))) {
                if (this.strategy == cipherInfo.strategy) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int listHash;
        // The list hash and the strategy hash are combined by Objects.hash, so both fields affect
        // the result.
        listHash = CollectionUtils.hash(this.ciphers);
        return Objects.hash(listHash, ServiceContainer.hash(this.strategy));
    }

    @Override
    public final String toString() {
        // Produces text of the form CipherInfo{ciphers=[a, b], strategy=s}, where each element is
        // rendered by MultiExtractor(28) and joined with ", ".
        return ServiceContainer.concat("CipherInfo{ciphers=", TextUtils.wrap("[", CollectionUtils.joinWith(this.ciphers, ", ", new MultiExtractor(28)), "]"), ", strategy=", MessageFormatter.format(this.strategy), "}");
    }
}
