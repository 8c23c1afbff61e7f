/*
 * Reads one value chosen by mode from whatever object is passed in. Most modes cast the argument
 * to a specific activity and return a field's getValue(), and modes 10 to 14 return the view field
 * itself. Mode 1 reads a Company id from an OfferEvent, mode 2 looks up an Integer code in the
 * lazily created CodedValue.codeMap, and mode 15 parses an IPv4 subnet string into a Subnet or
 * SubnetRange. The argument must match the cast for its mode, or a ClassCastException is thrown.
 */
package presentation;

import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;

import companies.Company;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.Subnet;
import net.SubnetPatterns;
import net.SubnetRange;

import shared.OfferEvent;

import suppliers.IndexedSupplier;

import types.CodedValue;

import util.LazyInit;

public final class ActivityFieldFunction implements Function {

    /**
     * Fixed at construction. Any value outside 0 to 28 falls to the default branch, which reads
     * emptyState from a DriverScheduledJobsActivity.
     */
    public final int mode;

    public ActivityFieldFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return ((SelectItemActivity) obj).itemList.getValue();
            case 1:
                return ((Company) ((OfferEvent) obj).item).id;
            case 2:
                Integer code = (Integer) obj;
                // Lazily builds the lookup map on first use.
                return (CodedValue.codeMap = (Map) LazyInit.getOrCreate(CodedValue.codeMap, new IndexedSupplier(23))).get(code);
            case 3:
                return ((ListPageActivity) obj).title.getValue();
            case 4:
                return ((ListPageActivity) obj).subtitle.getValue();
            case 5:
                return ((ListPageActivity) obj).itemList.getValue();
            case 6:
                return ((DriverRegistrationCompletedActivity) obj).title.getValue();
            case 7:
                return ((DriverRegistrationCompletedActivity) obj).message.getValue();
            case 8:
                return ((DriverRegistrationCompletedActivity) obj).primaryButton.getValue();
            case 9:
                return ((DriverRegistrationCompletedActivity) obj).secondaryButton.getValue();
            case 10:
                // Unlike the getValue() modes, modes 10 to 14 return the view objects themselves.
                return ((DriverTurnOnLocationServicesActivity) obj).titleView;
            case 11:
                return ((DriverTurnOnLocationServicesActivity) obj).messageView;
            case 12:
                return ((DriverTurnOnLocationServicesActivity) obj).imageView;
            case 13:
                return ((DriverTurnOnLocationServicesActivity) obj).enableButton;
            case 14:
                return ((DriverTurnOnLocationServicesActivity) obj).laterButton;
            case 15:
                String str = (String) obj;
                Pattern pattern = SubnetPatterns.PATTERN;
                // A null string throws NullPointerException here, before any matching.
                Objects.requireNonNull(str);
                Matcher matcher = pattern.matcher(str);
                // find() accepts a match anywhere in the string, so extra text around a valid
                // pattern is ignored rather than rejected.
                if (!matcher.find()) {
                    throw new IllegalArgumentException("Wrong IPv4 subnet pattern: ".concat(str));
                }
                String group = matcher.group(0);
                String group2 = matcher.group(1);
                String group3 = matcher.group(3);
                // No third group means a plain address, built from group 1 alone.
                if (group3 == null) {
                    return new Subnet(group2);
                }
                int dashIndex = group3.indexOf("-");
                // A third group without a dash is passed as the whole match, so whatever the
                // pattern captured after the address stays in the Subnet text.
                if (dashIndex < 0) {
                    return new Subnet(group);
                }
                // For group3 "24-28", dashIndex is 2, giving rangeStart 24 and rangeEnd 28. A
                // non-numeric side throws NumberFormatException.
                int rangeStart = Integer.parseInt(group3.substring(0, dashIndex));
                int rangeEnd = Integer.parseInt(group3.substring(dashIndex + 1));
                // A range such as "24-24" collapses to a single Subnet built from group 1 + "/24".
                if (rangeStart == rangeEnd) {
                    return new Subnet(group2 + "/" + rangeStart);
                }
                // Equal bounds were handled above, so this rejects only a start greater than the
                // end, such as "28-24".
                if (rangeStart >= rangeEnd) {
                    throw new IllegalArgumentException("Range cannot be reversed in pattern: ".concat(str));
                }
                // Reached only when rangeStart is less than rangeEnd, for example
                // SubnetRange(group2, 24, 28).
                return new SubnetRange(group2, rangeStart, rangeEnd);
            case 16:
                return ((PaymentAccountDetailsActivity) obj).title.getValue();
            case 17:
                return ((PaymentAccountDetailsActivity) obj).providerButton.getValue();
            case 18:
                return ((PaymentAccountDetailsActivity) obj).progress.getValue();
            case 19:
                return ((PaymentAccountDetailsActivity) obj).accountInput.getValue();
            case 20:
                return ((PaymentAccountDetailsActivity) obj).submitButton.getValue();
            case 21:
                return ((PaymentAccountDetailsActivity) obj).firstNameInput.getValue();
            case 22:
                return ((PaymentAccountDetailsActivity) obj).lastNameInput.getValue();
            case 23:
                return ((PaymentAccountDetailsActivity) obj).phoneInput.getValue();
            case 24:
                return ((DriverScheduledJobsActivity) obj).title.getValue();
            case 25:
                return ((DriverScheduledJobsActivity) obj).subtitle.getValue();
            case 26:
                return ((DriverScheduledJobsActivity) obj).filterTabs.getValue();
            case 27:
                return ((DriverScheduledJobsActivity) obj).jobList.getValue();
            case 28:
                return ((DriverScheduledJobsActivity) obj).progress.getValue();
            default:
                return ((DriverScheduledJobsActivity) obj).emptyState.getValue();
        }
    }

    @Override
    public final Function andThen(Function function) {
        // The switch has only a default branch, so every mode uses the interface's standard
        // composition. The same holds for compose below.
        switch (mode) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (mode) {
            default:
                return Function.super.compose(function);
        }
    }
}
