/*
 * Gathers a rollout parameter's four fields as they are read, then turns them into an immutable
 * Rollout. templateVersion is a primitive long, so whether it was read is kept as bit 1 of
 * setFlags, which whoever sets the field must also set.
 */
package crashreport;

/**
 * Collects a rollout's fields as they are read; build() checks that none is missing.
 */
public final class RolloutAssignmentBuilder {
    public RolloutAssignment rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    /** Bit 1: templateVersion was read. */
    public byte setFlags;

    public Rollout build() {
        // Succeeds only when setFlags is exactly 1 and the three references are non-null;
        // otherwise each absent field is named in the exception.
        if (setFlags == 1 && rolloutVariant != null && parameterKey != null && parameterValue != null) {
            return new Rollout(rolloutVariant, parameterKey, parameterValue, templateVersion);
        }
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) {
            missing.append(" rolloutVariant");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        if ((setFlags & 1) == 0) {
            missing.append(" templateVersion");
        }
        // With parameterKey null and setFlags 0, the message reads "Missing required properties:
        // parameterKey templateVersion", each name led by its own space.
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    /** A rollout's parameter as the report holds it. */
    public static final class Rollout {
        public final RolloutAssignment rolloutVariant;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        public Rollout(RolloutAssignment rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutVariant = rolloutVariant;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
