package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import app.data.AppRepository;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.presenter.HistoryPresenter;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import contract.JobsEvent;
import contract.JobsEventType;
import domain.ProfileKey;
import java.util.List;
import model.Address;
import model.Tariff;
import model.WalletBalance;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import session.SessionEvent;
import session.SessionInfo;
import store.JobGroups;

@RunWith(RobolectricTestRunner.class)
public class RecentOrderScreenTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void aJobOpenedFromTheHistoryShowsWhereItWentAndWhatTheCustomerPaid() throws Exception {
        SessionEvent job = new SessionEvent(ProfileKey.FINISHED_PAID, null);
        job.info = new SessionInfo();
        job.info.address = new Address("job-2");
        job.details = new SessionEvent.Details();
        job.details.address = job.info.address;
        job.place = "Harbour Road 4";
        job.cost = new WalletBalance(1250L, "GBP");
        job.details.tariff = new Tariff();
        job.details.tariff.customerFeeEnabled = true;
        Start.server.jobs.add(job);
        Start.server.routes.put(job.details.address, List.of("Harbour Road 4", "Station Square"));
        Activity launcher = Start.launch();
        FeatureComponent features = ((AppRepository) ((DriverApplication) launcher.getApplication()).graph.rideSessionManager.component.featureModule).featureComponent();
        features.open(null, new ControllerFactory(features, 4), new ScreenNavigationConsumer(features, 27)).subscribe();
        HistoryPresenter history = (HistoryPresenter) features.openedScreens.get(features.requestCodes.get()).get();
        history.onStart();
        Screens.until(() -> !((JobGroups) history.state).index.isEmpty());
        history.onEvent(new JobsEvent(JobsEventType.OPEN_JOB, job.info.address));

        DriverRecentOrderActivity screen = Robolectric.buildActivity(DriverRecentOrderActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harbour Road 4", ((TextView) screen.findViewById(R.id.driver_orderview_field_from_address)).getText().toString());
        assertEquals("Customer fee: 12.50", ((TextView) screen.findViewById(R.id.driver_orderview_field_extra_fields)).getText().toString());
        Screens.until(() -> ((TextView) screen.findViewById(R.id.driver_orderview_field_to_address)).length() > 0);
        assertEquals("Station Square", ((TextView) screen.findViewById(R.id.driver_orderview_field_to_address)).getText().toString());
    }
}
