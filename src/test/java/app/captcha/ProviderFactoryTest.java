package app.captcha;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import I9.InstanceProvider;
import O7.AppSettings;
import common.ForegroundActivityProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import m9.SettingsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppSettings provided = new AppSettings();
    private final AppSettings supplied = new AppSettings();
    private final Observable<Object> foreground = Observable.never();

    private Module module(Object foregroundActivity) {
        return new Module(new Module.Services(context, foregroundActivity, new InstanceProvider(provided)), () -> supplied);
    }

    @Test
    public void providersHandOnTheServicesOfTheModule() {
        Module module = module(foreground);
        assertSame(foreground, ((ForegroundActivityProvider) new ProviderFactory(module, 1).get()).foregroundActivityObservable);
        assertSame(provided, ((SettingsHolder) new ProviderFactory(module, 7).get()).settings);
        SettingsGateway gateway = (SettingsGateway) new ProviderFactory(module, 8).get();
        assertSame(supplied, gateway.settings);
        assertSame(context, gateway.action.context);
        assertTrue(new ProviderFactory(module, 42).get() instanceof SettingsGateway);
    }

    @Test
    public void eachCallBuildsANewObject() {
        ProviderFactory idSource = new ProviderFactory(module(foreground), 3);
        assertNotSame(idSource.get(), idSource.get());
        Single<?> ids = (Single<?>) idSource.get();
        assertTrue(!ids.blockingGet().equals(ids.blockingGet()));
    }

    @Test
    public void serviceOfAnotherTypeFailsTheCast() {
        assertThrows(ClassCastException.class, () -> new ProviderFactory(module("not an observable"), 1).get());
    }
}
