package id;

import app.domain.usecase.RideSessionManager;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import model.Transaction;
import model.TransactionsMessage;

/**
 * Holds a screen's data. As a session's transactions store it keeps the batch of the newest
 * generation (transactions) and the older batches in the session's local storage, each under the
 * key of its generation, stored as Base64 of its JSON. As the booking screen's view model it holds
 * the payment repository and the logger.
 */
public final class SurfaceCallbackRegistry {
    /** Whether the store only reads local storage, never writing to it. */
    public final boolean readOnly;
    /** The session whose storage holds the older batches; null for a view model. */
    public final Object session;
    public Object transactions;
    public Object logger;
    public Object repositoryHolder;

    public SurfaceCallbackRegistry() {
        this(true, null);
    }

    public SurfaceCallbackRegistry(boolean readOnly, RideSessionManager session) {
        this.readOnly = readOnly;
        this.session = session;
    }

    public String storageKey(long generation) {
        return "transactions_" + generation;
    }

    /** Keeps a batch (not empty) in local storage under its generation's key. */
    public void archive(List batch) {
        if (readOnly) {
            return;
        }
        TransactionsMessage list = new TransactionsMessage();
        list.transactions = batch;
        String json = new Gson().toJson(list);
        String stored = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        long generation = ((Transaction) batch.get(0)).generation;
        ((RideSessionManager) session).storage.putString(storageKey(generation), stored);
    }

    /** Drops the batch of the generation from local storage. */
    public void invalidate(long generation) {
        if (readOnly) {
            return;
        }
        ((RideSessionManager) session).storage.remove(storageKey(generation));
    }
}
