/*
 * Given a list and a place record, looks up the profile entry the place refers to: kind 0 uses the
 * secondary profile, any other kind the primary one. The result is an Optional, empty when the
 * place has no such profile or when Lifecycle.find returns null for its key.
 */
package id;

import app.dispatch.Lifecycle;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.Optional;

import model.PlaceRecord;
import domain.ProfileRecord;

public final class OptionalGroupLookup implements BiFunction {
    public final int kind;
    public final Lifecycle helper;

    public OptionalGroupLookup(Lifecycle lifecycle, int i) {
        this.kind = i;
        this.helper = lifecycle;
    }

    @Override
    public final Object apply(Object obj, Object other) {
        List list = (List) obj;
        PlaceRecord placeRecord = (PlaceRecord) other;
        switch (this.kind) {
            case 0:
                // Throws NullPointerException if no Lifecycle was supplied, although find itself
                // is static.
                this.helper.getClass();
                ProfileRecord secondaryRecord = placeRecord.secondaryProfile;
                return secondaryRecord == null ? Optional.empty() : Optional.ofNullable(Lifecycle.find(list, secondaryRecord.key));
            default:
                this.helper.getClass();
                ProfileRecord primaryRecord = placeRecord.primaryProfile;
                return primaryRecord == null ? Optional.empty() : Optional.ofNullable(Lifecycle.find(list, primaryRecord.key));
        }
    }
}
