package domain;

import java.util.List;

import model.Address;

/**
 * A tariff as the server sends it: the base and minimum charges and the cap (minor units), the base
 * readings that are free, the rates, the taximeter setting that it was made for and the extra
 * charges. A maximum of 0 or less means no cap.
 */
public final class Tariff {
    public Address address;
    public float taximeterSetting;
    public long minimumCharge;
    public long maximumCharge;
    public long baseCharge;
    public long baseTime;
    public long baseDistance;
    public double distanceRate;
    public double timeRate;
    public OptionalRate optionalRate;
    public MultiplierMode multiplierMode;
    public TaximeterMode taximeterMode;
    public List<Charge> charges;

    @Override
    public String toString() {
        return "Tariff{address=" + address + ", taximeterSetting=" + taximeterSetting + "}";
    }
}
