package store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import job.Job;

import util.DateKeys;

/**
 * The jobs of the history grouped by day, the latest day first: byDate maps each day key to its
 * jobs, and index each job to its day key.
 */
public final class JobGroups {
    public final TreeMap byDate = new TreeMap<>(Collections.reverseOrder());
    public final HashMap index = new HashMap<>();
    public final int capacity;

    public JobGroups(int capacity, byte flags) {
        this.capacity = capacity;
    }

    public void add(Job job) {
        Long day = DateKeys.dayOf(job.getTime());
        ((List) byDate.computeIfAbsent(day, key -> new ArrayList<>(capacity))).add(job);
        index.put(job, day);
    }
}
