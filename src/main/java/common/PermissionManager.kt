/*
 * Classifies each PermissionType into a numbered status and asks the user through an activity when
 * a request is needed. It records requested permissions in a JSON map kept in Storage.
 * runWithPermission reads the status, then runs onSuccess, starts a request, or runs onRefuse.
 * That map is what separates a first request from a permanent denial, so the request and status
 * paths must keep it in step. A request can reach an activity only once currentActivity or
 * activityStream is set.
 */
package common

import adapters.AdapterSelector
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.storage.Storage
import captcha.PermissionRequestCallback
import app.captcha.PermissionType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.function.Consumer
import jsonutil.MapJson
import observers.IndexedObserver
import wallet.topup.TopUpBiMapper as ParserSelector
import requests.PermissionRequester
import prefs.PreferenceAccessor

class PermissionManager(val context: Context, val preferences: Storage) {
    /**
     * Emits each permission that runWithPermission found already granted.
     */
    val permissionResults: PublishSubject<PermissionType> = PublishSubject.create()

    /**
     * Completed here or on a later isLocationGranted check. Repeated onComplete calls on a
     * completed subject are ignored.
     */
    val locationGranted: CompletableSubject = CompletableSubject.create()
    var currentActivity: Activity? = null
    /**
     * Used when currentActivity is null. It must emit Optional values, which the kind 0 filter
     * checks for a HostActivity.
     */
    var activityStream: Observable<Any>? = null

    init {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationGranted.onComplete()
        }
    }

    /**
     * 1: granted or not needed, 2: may be requested, 3: no activity to request from yet,
     * 4: asked before and the system will not show the prompt again.
     */
    fun permissionStatus(permission: PermissionType): Int {
        // Types needing no runtime request count as granted without touching storage.
        if (isSupported(permission)) {
            return 1
        }
        val permissionName = permissionName(permission)
        val status = ContextCompat.checkSelfPermission(context, permissionName)

        // From API 23 any denied type needs a request. Below it, a denied GALLERY or CALL_PHONE
        // falls through and is reported as granted.
        if (status != PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || permission != PermissionType.GALLERY && permission != PermissionType.CALL_PHONE)) {
            if (currentActivity == null) {
                return 3
            }

            // Never requested gives 2. Requested before with a rationale available gives 2.
            // Requested before with no rationale gives 4, read as a permanent denial.
            val requestedBefore = PreferenceAccessor.readMap(
                preferences,
                PermissionManager.KEY_REQUESTED_PERMISSIONS,
                ParserSelector(1)
            ).containsKey(permissionName)

            if (!requestedBefore || ActivityCompat.shouldShowRequestPermissionRationale(currentActivity!!, permissionName)) {
                return 2
            }

            return 4
        }

        // Dropping the record once granted makes a later revocation count as a first request
        // again.
        val requestedPermissions =
            PreferenceAccessor.readMap(preferences, PermissionManager.KEY_REQUESTED_PERMISSIONS, ParserSelector(1))
        requestedPermissions.remove(permissionName)
        preferences.put(
            PermissionManager.KEY_REQUESTED_PERMISSIONS,
            MapJson(requestedPermissions).toString()
        )

        return 1
    }

    // True when no runtime permission has to be requested; for the gallery that is when a photo picker is available.
    fun isSupported(permission: PermissionType): Boolean {
        // Goes by enum ordinal with the same numbering as permissionName, so reordering
        // PermissionType changes which rule applies.
        return when (permission.ordinal) {
            // The picker counts as available on API 33+, on API 30+ with extension level 2 or
            // more, or when either picker intent resolves to an activity.
            0 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2 || context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                1114112
            ) != null || context.packageManager.resolveActivity(
                Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                1114112
            ) != null
            4 -> true
            // Below API 33 this type needs no request, which also keeps permissionName from
            // throwing for it.
            5 -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            else -> false
        }
    }

    fun isLocationGranted(): Boolean {
        // Also completes locationGranted when the permission is granted after construction.
        val result = permissionStatus(PermissionType.LOCATION) == 1
        if (result) {
            locationGranted.onComplete()
        }
        return result
    }

    fun requestPermissionFromUser(permission: PermissionType, callback: Consumer<Int>) {
        // Returns without calling callback for types that need no request.
        if (isSupported(permission)) {
            return
        }

        val permissionName = permissionName(permission)
        var requestedPermissions =
            PreferenceAccessor.readMap(preferences, PermissionManager.KEY_REQUESTED_PERMISSIONS, ParserSelector(1))
        // Recorded before asking, so permissionStatus can later tell a repeat denial from a first
        // one.
        requestedPermissions[permissionName] = "true"
        // Stored before the chain below runs. That chain targets currentActivity or, when it is
        // null, the first HostActivity from activityStream, and take(1) sends one request.
        preferences.put(
            PermissionManager.KEY_REQUESTED_PERMISSIONS,
            MapJson(requestedPermissions).toString()
        )

        (currentActivity?.let { Observable.just<Any>(Optional.of(it)) } ?: activityStream)!!
            .filter(FunctionDispatcher(0))
            .map(FunctionDispatcher(1))
            .take(1)
            .flatMap(PermissionRequester(permissionName))
            .subscribe(IndexedObserver(8, this, callback))
    }

    fun runWithPermission(permission: PermissionType, onSuccess: Runnable?, onDecline: Runnable?, onRefuse: Runnable?) {
        val status = permissionStatus(permission)

        // Status 3 is handled like status 2, since the request waits on activityStream for an
        // activity.
        if (status == 1) {
            permissionResults.onNext(permission)
            onSuccess?.run()
        } else if (status == 2 || status == 3) {
            requestPermissionFromUser(permission, PermissionRequestCallback(this, permission, onSuccess, onDecline))
        } else if (status == 4) {
            // Status 4 means the system prompt would not appear, so onRefuse runs instead.
            onRefuse?.run()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CONVERTER = AdapterSelector(6)
        private const val KEY_REQUESTED_PERMISSIONS = "requestedPermissions"

        @JvmStatic
        fun permissionName(permission: PermissionType): String {
            // Ordinal 4 has no name here, but isSupported always accepts it, so the status and
            // request paths return before reaching this.
            return when (permission.ordinal) {
                0 -> "android.permission.READ_EXTERNAL_STORAGE"
                1 -> "android.permission.CAMERA"
                2 -> "android.permission.ACCESS_FINE_LOCATION"
                3 -> "android.permission.CALL_PHONE"
                5 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Unreachable from the status and request paths, since isSupported answers
                        // true for this type below API 33.
                        throw IllegalArgumentException("Notification permission shouldn't be requested at <33 API")
                    }
                    Manifest.permission.POST_NOTIFICATIONS
                }
                6 -> "android.permission.READ_PHONE_STATE"
                7 -> "android.permission.READ_CALL_LOG"
                else -> ""
            }
        }
    }
}
