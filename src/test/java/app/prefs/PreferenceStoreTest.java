package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void aStoredSettingIsKept() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        SettingsStore settings = new SettingsStore(null, null, new PreferenceStore(preferences));

        settings.store.put("HINT_COUNT", "3");
        settings.store.put("LANGUAGE", "pt");

        assertEquals("3", preferences.getString("HINT_COUNT", null));
        assertEquals("pt", preferences.getString("LANGUAGE", null));
    }
}
