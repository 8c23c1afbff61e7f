package data;

import driver.DriverModel;

import entity.HeatmapData;

/**
 * The heatmap of demand from the dispatch server: the last one that came is cached, and the
 * requests go through the driver's model.
 */
public final class HeatmapService {
    public final Cache cache = new Cache();
    public final Source source;

    public HeatmapService(DriverModel model) {
        this.source = new Source(new Holder(model));
    }

    public static final class Cache {
        public HeatmapData data;
    }

    public static final class Source {
        public final Holder holder;

        public Source(Holder holder) {
            this.holder = holder;
        }
    }

    public static final class Holder {
        public final DriverModel model;

        public Holder(DriverModel model) {
            this.model = model;
        }
    }
}
