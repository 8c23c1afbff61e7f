package driver.ui;

import android.os.Parcel;
import android.os.RemoteException;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import i6.MapsInitializer;
import id.MapOverlayController;
import A4.RemoteCameraFactory;
import A9.RemoteFailure;
import G4.ParcelWriter;
import R4.CameraUpdateBinder;
import x4.CameraUpdateHandle;
import x4.CameraUpdateStub;
import n4.Preconditions;

/**
 * Repeating task. Each run pushes a camera update to the map overlay, then reposts itself on the
 * activity handler 250 ms later.
 */
public final class MapCameraUpdater implements Runnable {
    public final DriverOnTheWayActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
                MapOverlayController mapOverlayController = driverOnTheWayActivity.controller.mapOverlay;
                // A null overlay skips only the update. The loop keeps going, so updates start
                // once the overlay exists.
                if (mapOverlayController != null) {
                    mapOverlayController.applyCameraUpdate(MapsInitializer.createUpdate());
                }
                // The repost is unconditional. Nothing inside run stops the loop.
                driverOnTheWayActivity.handler.postDelayed(this, 250);
                return;
            default:
                // Same job done through binder calls: transaction code 2 on the factory returns an
                // update, which is sent to the overlay with code 5.
                DriverOnTheWayActivity driverOnTheWayActivity2 = this.activity;
                MapOverlayController mapOverlayController2 = driverOnTheWayActivity2.controller.mapOverlay;
                if (mapOverlayController2 != null) {
                    CameraUpdateHandle cameraUpdate;
                    try {
                        RemoteCameraFactory factory = MapsInitializer.delegate;
                        // Fails with this message if the camera factory was never initialised.
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                        Parcel reply = factory.transact(factory.obtainData(), 2);
                        cameraUpdate = CameraUpdateStub.asInterface(reply.readStrongBinder());
                        reply.recycle();
                        Preconditions.requireNonNull(cameraUpdate);
                    } catch (RemoteException e) {
                        // Remote errors are rethrown unchecked as RemoteFailure with code 7. They
                        // leave the run before the repost, which ends the loop.
                        throw new RemoteFailure(7, e);
                    }
                    try {
                        CameraUpdateBinder cameraUpdateBinder = (CameraUpdateBinder) mapOverlayController2.delegate;
                        Parcel data = cameraUpdateBinder.obtainData();
                        ParcelWriter.writeInterface(data, cameraUpdate);
                        // One-way transaction, so the call returns without waiting for the remote
                        // side.
                        cameraUpdateBinder.transactOneway(data, 5);
                    } catch (RemoteException e) {
                        throw new RemoteFailure(7, e);
                    }
                }
                driverOnTheWayActivity2.handler.postDelayed(this, 250);
                return;
        }
    }

    public MapCameraUpdater(DriverOnTheWayActivity driverOnTheWayActivity, int mode) {
        this.mode = mode;
        this.activity = driverOnTheWayActivity;
    }
}
