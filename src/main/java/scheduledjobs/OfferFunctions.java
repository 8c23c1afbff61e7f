/*
 * Packs many small callbacks for reactive streams, task failures and component registration into
 * one class, with variant choosing the behaviour. Each interface method switches on the same
 * variant, so an instance gives meaningful results only through the method its variant was written
 * for; any other method falls into that method's default branch. The variants cover unwrapping
 * Optionals, mapping events to profile choices or input-completion records, filtering booleans and
 * retryable errors, comparing list items and region codes, and describing the app and device as
 * text.
 */
package scheduledjobs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.settings.SettingsStore;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;

import common.OfferEvent;

import driverstatus.ConnectionStatus;
import driverstatus.ListResponse;

import errors.ErrorClassifier;

import flow.AppUpdateEvent;
import flow.AppUpdateType;
import flow.InputCompletionType;
import flow.PhoneCodeInfo;
import flow.ProfileChoice;
import flow.ProfileChoiceType;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;

import common.PhoneRegion;


import profiles.Profile;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class OfferFunctions implements BiPredicate, Predicate, Function, BiFunction, OnFailureListener, ComponentFactory {
    /**
     * Selector shared by every method below; it is final and set only in the constructor.
     */
    public final int variant;

    public OfferFunctions(int variant) {
        this.variant = variant;
    }

    /**
     * Receives task failures and takes no action on them.
     */
    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 2:
                // Optional.get throws NoSuchElementException when the Optional is empty, so this
                // variant expects a present value.
                return (SettingsStore) ((Optional) obj).get();
            case 4:
                {
                    // A non-null event value is treated as a Profile and yields PROFILE_SELECTED
                    // with its id; a null value yields PUBLIC_SIGN_UP with a null id.
                    Object value = ((OfferEvent) obj).value;
                    ProfileChoice profileChoice;
                    if (value != null) {
                        profileChoice = new ProfileChoice(ProfileChoiceType.PROFILE_SELECTED, ((Profile) value).id);
                    } else {
                        profileChoice = new ProfileChoice(ProfileChoiceType.PUBLIC_SIGN_UP, null);
                    }
                    return profileChoice;
                }
            case 6:
                return new AppUpdateEvent(AppUpdateType.AVAILABLE_SHOW_APP_UPDATE, ((Optional) obj).get());
            // Variants 11, 12, 14, 15 and 25 all map any input to the completable that completes
            // at once without emitting.
            case 11:
                return CompletableEmpty.INSTANCE;
            case 12:
                return CompletableEmpty.INSTANCE;
            case 14:
                return CompletableEmpty.INSTANCE;
            case 15:
                return CompletableEmpty.INSTANCE;
            case 17:
                // Variants 17, 19, 21 and 23 ignore the input and emit a completion record for
                // name, phone, email or emergency phone input, each with a null payload.
                return new PhoneCodeInfo(InputCompletionType.NAME_INPUT_COMPLETED, null);
            case 19:
                return new PhoneCodeInfo(InputCompletionType.PHONE_INPUT_COMPLETED, null);
            case 21:
                return new PhoneCodeInfo(InputCompletionType.EMAIL_INPUT_COMPLETED, null);
            case 23:
                return new PhoneCodeInfo(InputCompletionType.EMERGENCY_PHONE_INPUT_COMPLETED, null);
            case 25:
                return CompletableEmpty.INSTANCE;
            case 26:
                return Optional.empty();
            // Default branch for every unlisted variant: wraps the response items in a Maybe, or
            // returns an empty Maybe when items is null, so downstream sees no value rather than a
            // null.
            default:
                List list = ((ListResponse) obj).items;
                return list != null ? Maybe.just(list) : MaybeEmpty.INSTANCE;
        }
    }

    /**
     * Returns a text fact about the app or device for the chosen variant, or an empty string when
     * it is not available.
     */
    public String describeEnvironment(Context context) {
        switch (this.variant) {
            case 7:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                }
            case 8:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // minSdkVersion is read only on API 24 (N) and later, where ApplicationInfo
                    // has that field; older devices get an empty string.
                    return applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? String.valueOf(applicationInfo.minSdkVersion) : "";
                }
            case 9:
                {
                    // The checks run in order and the first match wins, so a device declaring both
                    // television and watch features reports tv; automotive is checked only from
                    // API 23 and embedded only from API 26.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                        return "tv";
                    }
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        return "watch";
                    }
                    if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                        return "auto";
                    }
                    if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                        return "embedded";
                    }
                    return "";
                }
            default:
                {
                    // Default branch: looks up the package that installed this app; when none is
                    // recorded the result is an empty string, otherwise the name is passed through
                    // FirebaseCommonRegistrar.a.
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                }
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Variant 0 treats two OfferListItem entries as equal when their kinds match; any other
        // variant compares PhoneRegion region codes with equals.
        switch (this.variant) {
            case 0:
                return ((OfferListItem) obj).kind == ((OfferListItem) obj2).kind;
            default:
                return ((PhoneRegion) obj).getRegionCode().equals(((PhoneRegion) obj2).getRegionCode());
        }
    }

    @Override
    public Object create(ComponentContainer serviceRegistry) {
        // Builds the component by passing the container to AbtRegistrar.a, whatever the variant.
        return AbtRegistrar.a(serviceRegistry);
    }

    @Override
    public boolean test(Object obj) {
        // Variant 1 keeps present Optionals; 16, 18, 20 and 22 pass only false flags (false yields
        // true); every other variant passes only errors that ErrorClassifier.isRetryable accepts.
        switch (this.variant) {
            case 1:
                return ((Optional) obj).isPresent();
            case 16:
                return !((Boolean) obj);
            case 18:
                return !((Boolean) obj);
            case 20:
                return !((Boolean) obj);
            case 22:
                return !((Boolean) obj);
            default:
                return ErrorClassifier.isRetryable((Throwable) obj);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 3:
                // Sets the first store's parentStore to the second store and returns the second,
                // since a Java assignment evaluates to the assigned value.
                return ((SettingsStore) obj).parentStore = (SettingsStore) obj2;
            default:
                {
                    ConnectionStatus status = (ConnectionStatus) obj;
                    Collection collection = (Collection) obj2;
                    // While the status is BUSY the collection is replaced by an empty list, e.g.
                    // BUSY with three items gives an empty list; any other status passes the
                    // collection through unchanged.
                    return status == ConnectionStatus.BUSY ? Collections.emptyList() : collection;
                }
        }
    }
}
