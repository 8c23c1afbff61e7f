package selectors;

import app.payment.CheckoutAction;
import app.payment.CheckoutActionRequest;
import app.presentation.form.FieldState;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import model.FieldKind;

/**
 * The form screen's click and toggle mapping, chosen by kind: 17 lets through clicks on image
 * fields (text fields are edited in place), 18 makes a clicked field's SELECT_FIELD request, 19
 * takes the value out of a toggle's Optional and 20 makes its TOGGLE request.
 */
public final class SelectorFunction implements Function, Predicate {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        return ((FieldState) o).fieldType == FieldKind.IMAGE;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 18:
                return new CheckoutActionRequest(CheckoutAction.SELECT_FIELD, ((FieldState) o).label);
            case 19:
                return ((Optional) o).get();
            default:
                return new CheckoutActionRequest(CheckoutAction.TOGGLE, o);
        }
    }
}
