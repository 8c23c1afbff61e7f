/*
 * Fixes the ordered launcher candidates and, once at class initialization, keeps the first
 * available one in selected.
 */
package app.launcher;

import java.util.List;

public final class LauncherRegistry {
    
    public static final LauncherRegistry INSTANCE = new LauncherRegistry();
    
    /**
     * The order sets priority: PrimaryLauncher is checked before FallbackLauncher.
     */
    public static final List<AppLauncher> candidates = List.of(new AppLauncher[]{
            new PrimaryLauncher(),
            new FallbackLauncher()
    });
    
    public static final AppLauncher selected;
    
    static {
        // First candidate that reports itself available, or null when none is.
        selected = candidates.stream()
                .filter(AppLauncher::isAvailable)
                .findFirst()
                .orElse(null);
    }

}
