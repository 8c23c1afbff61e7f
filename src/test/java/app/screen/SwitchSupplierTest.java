/*
 * Checks SwitchSupplier against a ScreenComponent built from a settings reader and a
 * WalletService. Id 0 calls the reader on every get, and other ids return the most recent wallet
 * balance.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.wallet.WalletService;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SwitchSupplierTest {

    /**
     * An AtomicReference lets a test change the setting after the component is built, and the
     * component reads it through setting::get.
     */
    private final AtomicReference<Object> setting = new AtomicReference<>("metric");
    private final PublishSubject<Object> balances = PublishSubject.create();
    private final ScreenComponent component =
            new ScreenComponent(setting::get, new WalletService(balances));

    @Test
    public void idZeroReadsTheSettingAgainOnEveryGet() {
        SwitchSupplier supplier = new SwitchSupplier(component, 0);

        assertEquals("metric", supplier.get());
        setting.set("imperial");
        assertEquals("imperial", supplier.get());
    }

    @Test
    public void otherIdsGiveTheLatestWalletBalance() {
        SwitchSupplier supplier = new SwitchSupplier(component, 1);

        // Before the subject emits, there is no balance yet and get returns null.
        assertNull(supplier.get());
        balances.onNext(1250L);
        balances.onNext(900L);
        assertEquals(900L, supplier.get());
    }
}
