/*
 * Holds route-related state as public, mutable fields: locations, route info, fare, map state,
 * marker, driver status, order and customer details, vehicle, labels and payment. The constructor
 * only hands the context to BasePresenter and sets none of these fields, so each starts as null
 * until something assigns it.
 */
package app.driver.screen;

import presenter.BasePresenter;

import fields.FareField;
import fields.MapStateField;
import fields.PaymentField;
import fields.PresenterContext;
import fields.RouteInfoField;
import fields.ServiceContainer;
import fields.StatusField;
import fields.ValueField;
import fields.VehicleField;

public final class RoutePresenter extends BasePresenter {
    public ValueField startLocation;
    public ValueField destinationLocation;
    public RouteInfoField routeInfo;
    public FareField fareEstimate;
    public MapStateField mapState;
    public ValueField pickupMarker;
    public StatusField driverStatus;
    public ServiceContainer orderDetails;
    public ServiceContainer customerDetails;
    public VehicleField vehicleInfo;
    public ValueField etaLabel;
    public ValueField distanceLabel;
    public ValueField priceLabel;
    public PaymentField paymentState;

    public RoutePresenter(PresenterContext context) {
        super(context);
    }
}
