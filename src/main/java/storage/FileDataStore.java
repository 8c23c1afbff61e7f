package storage;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A data store kept in one file. Only one store at a time may use a file: the store takes the file's
 * path into activeFiles when it first asks for the file, and gives it back when it ends.
 */
public final class FileDataStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();

    public final Supplier<File> produceFile;
    /** The store's state: null until its data is first read. */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    private File file;

    public FileDataStore(Supplier<File> produceFile) {
        this.produceFile = produceFile;
    }

    public synchronized File file() {
        if (file == null) {
            File produced = produceFile.get();
            String path = produced.getAbsolutePath();
            synchronized (activeFilesLock) {
                if (!activeFiles.add(path)) {
                    throw new IllegalStateException("There are multiple data stores active for the same file: " + path);
                }
            }
            file = produced;
        }
        return file;
    }
}
