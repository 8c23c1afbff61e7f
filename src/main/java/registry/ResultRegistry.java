/*
 * Registers contracts with the activity's result registry and pushes each returned result into one
 * PublishSubject per contract, so a caller launches through launcherFor and listens through
 * resultsFor with the same contract object.
 */
package registry;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts an activity's pages for a result through its result registry and hands each result on,
 * by contract.
 */
public final class ResultRegistry {
    public final ActivityResultRegistry registry;
    private final Map<ActivityResultContract, PublishSubject<Object>> results = new HashMap<>();

    public ResultRegistry(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    public ActivityResultLauncher launcherFor(ActivityResultContract contract) {
        // Registered under the contract's class name. The callback looks the subject up on each
        // result, so a result reaches whoever subscribed to resultsFor before it arrives.
        return registry.register(contract.getClass().getName(), contract, result -> resultsFor(contract).onNext(result));
    }

    public PublishSubject<Object> resultsFor(ActivityResultContract contract) {
        // The subject is made on first use by either method, so both share it.
        return results.computeIfAbsent(contract, key -> PublishSubject.create());
    }
}
